/*
 * Checks the mod's item catalogue on one client-side start shared by every test. It covers
 * registrations, tabs, textures, glint, tooltips, mushroom variants, armour render ids, food
 * effects, the crash stick and the gifts. meta fetches a MetaItem from contentItemRegistry.
 * tooltip collects the lines an item adds for the shared player. hold puts a stack in the player's
 * selected slot, so server-side use calls act on it. Tests change the shared player's held item,
 * food and effects, and crashStick clears the op list in a finally block so op status does not
 * carry over.
 */
package su.ixneren.content.common;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.content.creativetabs.MetaContentCreativeTabs.*;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import com.brandon3055.draconicevolution.common.entity.EntityPersistentItem;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.client.model.ModelTFFieryArmor;
import su.ixneren.content.common.items.ContentItemRegistry;
import su.ixneren.content.common.items.IconItemRegistry;
import su.ixneren.content.common.items.ItemCommonMushroom;
import su.ixneren.content.proxy.CommonProxy;
import su.ixneren.dragons.entity.enums.DragonType;
import su.ixneren.lib.handlers.content.items.basic.MetaItem;
import su.ixneren.lib.utils.EnumMetaRarity;

class ItemsTest {
    @TempDir
    static Path dir;
    static MinecraftServer server;
    static EntityPlayerMP player;

    @BeforeAll
    static void start() {
        server = MinecraftServer.start(Side.CLIENT, dir.toFile());
        player = server.players.get(0);
    }

    static MetaItem meta(String name) {
        return (MetaItem) CommonProxy.contentItemRegistry.getItem(name);
    }

    /**
     * The advanced flag is passed as false, and each call returns a new list.
     */
    static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, player, lines, false);
        return lines;
    }

    /**
     * The same stack is returned, so callers keep the reference and can check its count after use.
     */
    static ItemStack hold(ItemStack stack) {
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
        return stack;
    }

    /**
     * The registry item must be the same instance GameRegistry finds under "metacontent", with the
     * name as the failure message. Glint is read from a fresh one-item stack.
     */
    static void assertMeta(String name, CreativeTabs tab, String texture, boolean effect) {
        MetaItem item = meta(name);
        assertSame(item, GameRegistry.findItem("metacontent", name), name);
        assertSame(tab, item.func_77640_w(), name);
        assertEquals(texture, item.getTextureName(), name);
        assertEquals(effect, item.func_77636_d(new ItemStack(item)), name);
    }

    /** C2: every group of the item catalogue lands in its own tab with its texture, glint, colour and lore. */
    @Test
    void catalogue() {
        assertMeta("matter", CRAFT_ITEMS, "metacontent:craft_items/matter", false);
        assertMeta("chaotic_ingot", CRAFT_ITEMS, "metacontent:craft_items/chaotic_ingot", true);
        // The texture may point into another mod's domain.
        assertMeta("enchanted_certus_quartz_crystal", ENCHANTED_RESOURCES, "appliedenergistics2:ItemMaterial.CertusQuartzCrystal", true);
        assertMeta("zeebra_leather", JUNGLE, "metacontent:jungle/zeebra_leather", false);
        assertMeta("dungeon_coin_5", DUNGEONS, "metacontent:dungeons/dungeon_coin_5", false);
        // Tooltip lines are compared in order, including the line that holds only a colour code.
        assertEquals(List.of("§8-[ §6Легендарная награда данжа§8 ]-[]-[]-[]-[]-", "§7Выпадает с мобов в §cНезеритовом бастионе", "§b",
                "§bОтправиться в данжи - §a/warp dungeons"), tooltip(new ItemStack(meta("dungeon_coin_5"))));
        assertMeta("black_opal", MINING_WORLD, "metacontent:mining_world/gems/black_opal", true);
        assertEquals(List.of("§8Редкость: §6Легендарная"), meta("black_opal").getLore());
        assertMeta("fire_eye", END, "metacontent:end/eyes/fire_eye", false);
        assertEquals(DragonType.FIRE.getParticleColor(), meta("fire_eye").getColor());
        assertNotNull(meta("infinity_crystal"));
        // infinity_crystal exists but has no "_infinity" form. By contrast, air_crystal_infinity
        // takes its texture from the infinity folder, and fire_crystal1 shares fire_crystal's
        // texture.
        assertNull(meta("infinity_crystal_infinity"));
        assertMeta("fire_crystal", END, "metacontent:end/crystals/fire_crystal", false);
        assertMeta("fire_crystal1", END, "metacontent:end/crystals/fire_crystal", false);
        assertMeta("air_crystal_infinity", END, "metacontent:infinity/crystals/air_crystal", false);
        assertMeta("rare_gift", GIFTS, "metacontent:gifts/rare_gift", false);
        // Icon items come from the separate iconItemRegistry, sit in their own ICONS tab, and
        // carry a prefix in their display name.
        MetaItem tick = (MetaItem) CommonProxy.iconItemRegistry.getItem("icon_tick");
        assertSame(IconItemRegistry.ICONS, tick.func_77640_w());
        assertEquals("metacontent:icons/tick", tick.getTextureName());
        assertEquals("Иконка: tick", new ItemStack(tick).func_82833_r());
    }

    /** C3: each mushroom variant by damage, past the last falling back to COMMON; stacks, icons, drop entity, renderer. */
    @Test
    void mushrooms() {
        ItemCommonMushroom mushroom = (ItemCommonMushroom) GameRegistry.findItem("metacontent", "ItemCommonMushroom");
        // Damage 11 is the last variant: its unlocalized name uses the damage and its texture is
        // mega_cup. Damage 12, one past the last, falls back to the common texture.
        assertEquals("item.mushroom.11", mushroom.func_77667_c(new ItemStack(mushroom, 1, 11)));
        assertEquals("mushrooms/mega_cup", mushroom.getTexture(11));
        assertEquals("mushrooms/common", mushroom.getTexture(12));

        List<ItemStack> stacks = new ArrayList<>();
        // The stacks cover damages 0 to 11 in order, so index 11 carries damage 11.
        mushroom.func_150895_a(mushroom, MUSHROOMS, stacks);
        assertEquals(12, stacks.size());
        assertEquals(11, stacks.get(11).func_77960_j());

        // After the icons are registered on this map, they are compared by identity. Damage 9
        // gives the giant icon, and damage 40, far past the range, gives the common one.
        TextureMap map = new TextureMap(1, "textures/items");
        mushroom.func_94581_a(map);
        assertSame(map.func_110572_b("metacontent:mushrooms/giant"), mushroom.func_77617_a(9));
        assertSame(map.func_110572_b("metacontent:mushrooms/common"), mushroom.func_77617_a(40));

        // The stack passed to func_71019_a must show up in the server world as an
        // EntityPersistentItem that keeps damage 3.
        player.func_71019_a(new ItemStack(mushroom, 1, 3), false);
        assertTrue(server.world.field_72996_f.stream().anyMatch(e -> e instanceof EntityPersistentItem
                && ((EntityPersistentItem) e).func_92059_d().func_77960_j() == 3));

        ItemStack sunlight = new ItemStack(mushroom, 1, 8);
        // The entity renderer for damage 8 must leave sunlight.png as the bound texture.
        MinecraftForgeClient.getItemRenderer(sunlight, ItemRenderType.ENTITY).renderItem(ItemRenderType.ENTITY, sunlight);
        assertEquals(new ResourceLocation("metacontent", "textures/items/mushrooms/sunlight.png"), Minecraft.func_71410_x().func_110434_K().getBoundTexture());
    }

    /** C4: the legendary cup offers activation until it has an owner, then names the owner. */
    @Test
    void cups() {
        ItemStack cup = new ItemStack(ContentItemRegistry.cupLegendary);
        // Without an owner the tooltip offers activation. Once UUID and username are written to
        // the same stack's tag, it names the owner instead.
        assertTrue(tooltip(cup).contains("§8ты будешь объявлен §6ПОБЕДИТЕЛЕМ КОНКУРСА!"));
        cup.func_77978_p().func_74778_a("UUID", "0-0");
        cup.func_77978_p().func_74778_a("username", "Winner");
        assertTrue(tooltip(cup).contains("§aКубок принадлежит §aWinner §8- §6ПОБЕДИТЕЛЮ КОНКУРСА§8,"));
        // A damage-1 cup whose new tag holds only a username also names that owner, so the owner
        // line needs no UUID.
        ItemStack used = new ItemStack(ContentItemRegistry.cupLegendary, 1, 1);
        used.func_77982_d(new NBTTagCompound());
        used.func_77978_p().func_74778_a("username", "Other");
        assertTrue(tooltip(used).contains("§aКубок принадлежит §aOther §8- §6ПОБЕДИТЕЛЮ КОНКУРСА§8,"));
    }

    /** C5: the dragon sword tells and deals the DRAGON material's 70 damage and is epic. */
    @Test
    void dragonSword() {
        Item sword = GameRegistry.findItem("metacontent", "ItemDragonSword");
        assertTrue(tooltip(new ItemStack(sword)).contains("§7○ §8Наносит §c70.0§c урона"));
        // The first attack-damage modifier must carry 70.0, matching the number in the tooltip.
        AttributeModifier modifier = (AttributeModifier) sword.func_111205_h().get("generic.attackDamage").iterator().next();
        assertEquals(70.0, modifier.func_111164_d());
        assertEquals(EnumRarity.epic, sword.func_77613_e(new ItemStack(sword)));
    }

    /** C6: eating the fiery chop on the server gives fire resistance and regeneration II. */
    @Test
    void fieryChop() {
        ItemStack chop = hold(new ItemStack(ContentItemRegistry.fieryChop));
        // The food level is lowered to 10 so the player can eat. Then 32 server ticks run so the
        // use can finish before the checks.
        player.func_71024_bL().func_75114_a(10);
        player.field_71134_c.func_73085_a(player, server.world, chop);
        for (int i = 0; i < 32; i++) server.tick();
        assertNull(player.func_70694_bm());
        // Durations are compared exactly, and amplifier 1 is level II of regeneration.
        assertEquals(3601, player.func_70660_b(Potion.field_76426_n).func_76459_b());
        assertEquals(101, player.func_70660_b(Potion.field_76428_l).func_76459_b());
        assertEquals(1, player.func_70660_b(Potion.field_76428_l).func_76458_c());
    }

    /** C7: each twilight armour set has its own render id from the proxy; the fiery pieces wear the fiery model. */
    @Test
    void twilight() {
        // Each armour's render index must equal the position of its own prefix in
        // RenderingRegistry's prefix list, so the two sets cannot share an index.
        List<String> prefixes = RenderingRegistry.getArmourPrefixes();
        ItemArmor yeti = (ItemArmor) GameRegistry.findItem("metacontent", "item.yetiLegs");
        ItemArmor fiery = (ItemArmor) GameRegistry.findItem("metacontent", "item.fieryLegs");
        assertEquals(prefixes.indexOf("metacontent/yeti_"), yeti.field_77880_c);
        assertEquals(prefixes.indexOf("metacontent/fiery_"), fiery.field_77880_c);
        // The model is asked for slot 2.
        assertTrue(fiery.getArmorModel(player, new ItemStack(fiery), 2) instanceof ModelTFFieryArmor);
    }

    /** C8: the crash stick crashes the server for an op only. */
    @Test
    void crashStick() {
        ItemStack stick = hold(new ItemStack(CommonProxy.contentItemRegistry.getItem("crash_stick")));
        // As a non-op, using the stick on the server world returns the same stack and does not
        // crash.
        assertSame(stick, stick.func_77957_a(server.world, player));
        server.ops.add(player.func_70005_c_());
        try {
            // Even as an op, use through the client world and client player returns the stack.
            // Only the server-side use throws, and the crash carries this exact description.
            assertSame(stick, stick.func_77957_a(Minecraft.func_71410_x().field_71441_e, Minecraft.func_71410_x().field_71439_g));
            ReportedException crash = assertThrows(ReportedException.class, () -> player.field_71134_c.func_73085_a(player, server.world, stick));
            assertEquals("Test Crash Using Crash Item", crash.func_71575_a().func_71501_a());
        } finally {
            // Ops are cleared even if an assertion failed, so later tests never run with an op
            // player.
            server.ops.clear();
        }
    }

    /** C9: one gift per rarity with its tooltip; right-click gives the stack back. */
    @Test
    void gifts() {
        // For each rarity the last tooltip line is the same. The warp line appears for every
        // rarity except LEGENDARY, and the generator line appears only for COMMON and RARE.
        for (EnumMetaRarity rarity : EnumMetaRarity.values()) {
            List<String> lines = tooltip(new ItemStack(meta(rarity.getId() + "_gift")));
            assertEquals("§8Чтобы §aоткрыть§8, нажми §6ПКМ§8, держа в руке", lines.get(lines.size() - 1));
            assertEquals(rarity != EnumMetaRarity.LEGENDARY, lines.contains("§8на §6/warp style"), rarity.getId());
            assertEquals(rarity == EnumMetaRarity.COMMON || rarity == EnumMetaRarity.RARE, lines.contains("§8Может выпасть с §aгенератора блоков"), rarity.getId());
        }
        // Gifts stack to 1, and each takes its rarity's colour.
        assertEquals(1, meta("rare_gift").func_77639_j());
        assertEquals(EnumMetaRarity.RARE.getColor(), meta("rare_gift").getColor());
        ItemStack gift = hold(new ItemStack(meta("epic_gift")));
        // Server-side use returns false, and the same stack instance is still in the player's
        // hand.
        assertFalse(player.field_71134_c.func_73085_a(player, server.world, gift));
        assertSame(gift, player.func_70694_bm());
    }
}
