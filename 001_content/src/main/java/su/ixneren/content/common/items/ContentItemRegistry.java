/*
 * Builds the item set of the content mod during FML pre-initialization. createContent first runs
 * the base registry's setup. It then creates MetaItem and MetaModelItem entries in groups, one
 * creative tab per group, and derives most of their names from enum constants. Last, it constructs
 * the dedicated item, tool and armor classes. Group membership depends purely on call order,
 * because the common creative tab is switched before each group. The constructor publishes the
 * registry through a static field, and the two tool materials are added to Forge's enum when the
 * class loads.
 */
package su.ixneren.content.common.items;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.MetaContent;
import su.ixneren.content.client.render.item.CrystalItemRenderer;
import su.ixneren.content.common.enums.EnumEnchantedResource;
import su.ixneren.content.common.enums.EnumGem;
import su.ixneren.content.common.items.tools.ItemDragonSword;
import su.ixneren.content.common.items.twilight.FieryChopItem;
import su.ixneren.content.common.items.twilight.ItemTFFieryArmor;
import su.ixneren.content.common.items.twilight.ItemTFFieryPick;
import su.ixneren.content.common.items.twilight.ItemTFFierySword;
import su.ixneren.content.common.items.twilight.ItemTFYetiArmor;
import su.ixneren.content.creativetabs.MetaContentCreativeTabs;
import su.ixneren.dragons.entity.enums.DragonType;
import su.ixneren.lib.handlers.content.items.basic.MetaItem;
import su.ixneren.lib.handlers.content.items.model.MetaModelItem;
import su.ixneren.lib.handlers.content.registry.BaseItemRegistry;
import su.ixneren.lib.handlers.content.registry.IItemRegistry;
import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.lib.utils.EnumMetaRarity;

public class ContentItemRegistry extends BaseItemRegistry {

    /**
     * Holds the most recently constructed registry; it stays null until the constructor runs, and
     * a second construction replaces it.
     */
    private static IItemRegistry instance;

    public static Item mushrooms;
    public static Item dragonSword;
    public static Item mushroomGiant;
    public static Item cupUsual, cupBoss, cupDungeons, cupEnd, cupSafari, cupGemworld, cupQuest, cupLegendary;

    public static Item
            yetiHelm, yetiPlate, yetiLegs, yetiBoots,
            fieryHelm, fieryPlate, fieryLegs, fieryBoots, fierySword, fieryPick, fieryChop;

    /**
     * Forge tool material with harvest level 4, 2000 uses, efficiency 0, damage 70 and
     * enchantability 10; it is only used for dragonSword.
     */
    public static Item.ToolMaterial DRAGON_TOOL_MATERIAL = EnumHelper.addToolMaterial("DRAGON", 4, 2000, 0F, 70, 10);
    /**
     * Shared by fierySword and fieryPick: harvest level 4, 1024 uses, efficiency 9, damage 4,
     * enchantability 10.
     */
    public static Item.ToolMaterial TOOL_FIERY = EnumHelper.addToolMaterial("FIERY", 4, 1024, 9F, 4, 10);

    public ContentItemRegistry(String modId, FMLPreInitializationEvent event) {
        super(modId, event);

        // Stored after super returns, so getInstance returns this registry as soon as construction
        // completes.
        instance = this;
    }

    /**
     * Factory matching the IItemRegistry-returning style used by IconItemRegistry; it also sets
     * instance as a side effect of construction.
     */
    public static IItemRegistry of(String modId, FMLPreInitializationEvent event) {
        return new ContentItemRegistry(modId, event);
    }

    @Override
    public void createContent(FMLPreInitializationEvent event) {
        // The base setup runs first, before any item of this registry is created.
        super.createContent(event);

        // Each setCommonCreativeTab call precedes a group of MetaItem.of calls, so moving a call
        // across one of these lines changes the tab group it belongs to.
        MetaItem.setCommonCreativeTab(MetaContentCreativeTabs.CRAFT_ITEMS);

        MetaItem.of("matter", this)
                .setTextureFolder("craft_items");
        MetaItem.of("wyvern_ingot", this)
                .setTextureFolder("craft_items");
        MetaItem.of("advanced_draconic_ingot", this)
                .setTextureFolder("craft_items");
        MetaItem.of("chaotic_ingot", this)
                .setEffect(true)
                .setTextureFolder("craft_items");
        MetaItem.of("alpha_fur", this)
                .setTextureFolder("craft_items");
        MetaItem.of("fiery_blood", this)
                .setTextureFolder("craft_items");
        MetaItem.of("fiery_ingot", this)
                .setTextureFolder("craft_items");
        MetaItem.of("air_essence", this)
                .setTextureFolder("craft_items");
        MetaItem.of("gamma_uranium", this)
                .setTextureFolder("craft_items");
        MetaItem.of("minion_heart", this)
                .setTextureFolder("craft_items");

        MetaItem.setCommonCreativeTab(MetaContentCreativeTabs.ENCHANTED_RESOURCES);

        // One glowing item per EnumEnchantedResource constant, named "enchanted_" plus the
        // lowercased constant; its texture path comes from resource.getTexture() instead of a
        // texture folder.
        Arrays.stream(EnumEnchantedResource.values()).forEach(resource -> {
            String name = "enchanted_" + resource.toString().toLowerCase();

            MetaItem.of(name, this)
                    .setEffect(true)
                    .getItem()
                    .func_111206_d(resource.getTexture());
        });

        MetaItem.setCommonCreativeTab(MetaContentCreativeTabs.JUNGLE);

        MetaItem.of("tiger_tooth", this)
                .setTextureFolder("jungle");

        MetaItem.of("gorilla_fur", this)
                .setTextureFolder("jungle");

        MetaItem.of("rhino_horn", this)
                .setTextureFolder("jungle");

        MetaItem.of("snake_leather", this)
                .setTextureFolder("jungle");

        MetaItem.of("zeebra_leather", this)
                .setTextureFolder("jungle");

        MetaItem.setCommonCreativeTab(MetaContentCreativeTabs.DUNGEONS);

        MetaItem.of("dungeon_coin_1", this)
                .addFigmaLore("§7Выпадает с мобов в §8Угольной шахте/n§b/n§bОтправиться в данжи - §a/warp dungeons")
                .setTextureFolder("dungeons");

        MetaItem.of("dungeon_coin_2", this)
                .addFigmaLore("§7Выпадает с мобов в §6Золотом аббатстве/n§b/n§bОтправиться в данжи - §a/warp dungeons")
                .setTextureFolder("dungeons");

        MetaItem.of("dungeon_coin_3", this)
                .addFigmaLore("§7Выпадает с мобов в §aИзумрудном ущелье/n§b/n§bОтправиться в данжи - §a/warp dungeons")
                .setTextureFolder("dungeons");

        MetaItem.of("dungeon_coin_4", this)
                .addFigmaLore("§7Выпадает с мобов в §eКварцевой долине/n§b/n§bОтправиться в данжи - §a/warp dungeons")
                .setTextureFolder("dungeons");

        MetaItem.of("dungeon_coin_5", this)
                .addFigmaLore("§8-[ §6Легендарная награда данжа§8 ]-[]-[]-[]-[]-/n§7Выпадает с мобов в §cНезеритовом бастионе/n§b/n§bОтправиться в данжи - §a/warp dungeons")
                .setTextureFolder("dungeons");

        MetaItem.setCommonCreativeTab(MetaContentCreativeTabs.MINING_WORLD);

        // One item per EnumGem constant with the lowercased constant as its name; the lore line
        // joins the rarity colour, converted by ColorUtils.colorToHex, with the rarity's name.
        Arrays.stream(EnumGem.values()).forEach(gem -> {
            String name = gem.toString().toLowerCase();

            MetaItem.of(name, this)
                    .addLore(String.format("§8Редкость: %s", ColorUtils.colorToHex(gem.getRarity().getColor()) + gem.getRarity().getName().getName()))
                    .setEffect(true)
                    .setTextureFolder("mining_world/gems");
        });

        MetaItem.setCommonCreativeTab(MetaContentCreativeTabs.END);

        // First crystal pass: each DragonType with hasCrystal() gets "<type>_crystal", rendered
        // with the shared "crystal" model and tinted with the type's particle colour.
        Arrays.stream(DragonType.values())
                .filter(DragonType::hasCrystal)
                .forEach(element -> {
                    String name = element.toString().toLowerCase() + "_crystal";

                    MetaModelItem crystal = MetaModelItem.of(name, this)
                            .setModelName("crystal");

                    // The renderer is attached only inside Invoke.client, keeping
                    // CrystalItemRenderer off the common path.
                    Invoke.client(() -> {
                        crystal.setItemRenderer(new CrystalItemRenderer());
                    });

                    crystal.setTextureFolder("end/crystals")
                            .setColor(element.getParticleColor());
                });

        // Repeats the END tab set just above; the crystal, eye and second-crystal groups all stay
        // in that tab.
        MetaItem.setCommonCreativeTab(MetaContentCreativeTabs.END);

        // Second crystal pass: the same crystal types get "<type>_crystal1". An explicit texture
        // name points back at the first pass's "end/crystals/<type>_crystal" texture, so both
        // items share one image.
        Arrays.stream(DragonType.values())
                .filter(DragonType::hasCrystal)
                .forEach(element -> {
                    String name = element.toString().toLowerCase() + "_crystal1";
                    String textureName = getModId() + ":end/crystals/" + element.toString().toLowerCase() + "_crystal";

                    MetaModelItem crystal = MetaModelItem.of(name, this)
                            .setModelName("crystal");

                    Invoke.client(() -> {
                        crystal.setItemRenderer(new CrystalItemRenderer());
                    });

                    crystal.setTextureName(textureName)
                            .setColor(element.getParticleColor());
                });

        // Third pass, which excludes INFINITY. Even if INFINITY has a crystal, it gets
        // "infinity_crystal" and "infinity_crystal1" but no "infinity_crystal_infinity". Textures
        // come from the infinity/crystals folder.
        Arrays.stream(DragonType.values())
                .filter(dragonType -> (dragonType.hasCrystal() && dragonType != DragonType.INFINITY))
                .forEach(element -> {
                    String name = element.toString().toLowerCase() + "_crystal_infinity";
                    String textureName = getModId() + ":infinity/crystals/" + element.toString().toLowerCase() + "_crystal";

                    MetaModelItem crystal = MetaModelItem.of(name, this)
                            .setModelName("crystal");

                    Invoke.client(() -> {
                        crystal.setItemRenderer(new CrystalItemRenderer());
                    });

                    crystal.setTextureName(textureName)
                            .setColor(element.getParticleColor());
                });

        // Unlike the crystal passes, eyes are made for every DragonType, whether or not it has a
        // crystal.
        Arrays.stream(DragonType.values())
                .forEach(element -> {
                    String name = element.toString().toLowerCase() + "_eye";

                    MetaItem.of(name, this)
                            .setTextureFolder("end/eyes")
                            .setColor(element.getParticleColor());
                });

        MetaItem.setCommonCreativeTab(MetaContentCreativeTabs.GIFTS);

        // One gift item per EnumMetaRarity, named by the rarity id plus "_gift". It is an
        // anonymous MetaModelItem subclass, so each rarity's tooltip can close over its own rarity
        // value.
        Arrays.stream(EnumMetaRarity.values())
                .forEach((rarity) -> {
                    String name = rarity.getId() + "_gift";

                    new MetaModelItem(name, this) {
                        @SideOnly(Side.CLIENT)
                        @Override
                        public void func_77624_a(ItemStack stack, EntityPlayer player, List lorePart, boolean isShifting) {
                            lorePart.add("§8Содержит " + ColorUtils.colorToHex(rarity.getColor()) + rarity.getName().getDoubleName().toLowerCase() + " §8титулы");

                            // Every rarity except LEGENDARY gets the purchase lines.
                            if (rarity != EnumMetaRarity.LEGENDARY) {
                                lorePart.add("");
                                lorePart.add("§8Можно приобрести у §6стилиста");
                                lorePart.add("§8на §6/warp style");
                            }

                            // Only COMMON and RARE get the block-generator drop lines, with the
                            // chance shown as 0.1% for COMMON and 0.01% for RARE.
                            if (rarity == EnumMetaRarity.COMMON || rarity == EnumMetaRarity.RARE) {
                                lorePart.add("");
                                lorePart.add("§8Может выпасть с §aгенератора блоков");
                                lorePart.add("§8с шансом §7" + (rarity == EnumMetaRarity.COMMON ? "0.1%" : "0.01%"));
                            }

                            lorePart.add("");
                            lorePart.add("§8Чтобы §aоткрыть§8, нажми §6ПКМ§8, держа в руке");
                        }

                        @Override
                        public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
                            if (world.field_72995_K) {
                                Invoke.client(() -> {
                                });
                            }

                            return stack;
                        }
                    }.setModelName("gift")
                            .setColor(rarity.getColor())
                            .setLocalizedName(rarity.getName().getSingleName() + " подарок")
                            .setTextureFolder("gifts")
                            .getItem()
                            .func_77625_d(1);
                });

        // These constructors take no registry argument and their results are only kept in the
        // static fields.
        mushrooms = new ItemCommonMushroom();
        mushroomGiant = new ItemMushroomGiant();

        cupUsual = new ItemCupUsual();
        cupBoss = new ItemCupBoss();
        cupEnd = new ItemCupEnd();
        cupDungeons = new ItemCupDungeons();
        cupSafari = new ItemCupSafari();
        cupGemworld = new ItemCupGemworld();
        cupQuest = new ItemCupQuest();
        cupLegendary = new ItemCupLegendary();

        dragonSword = new ItemDragonSword(DRAGON_TOOL_MATERIAL);

        // One render ID is requested per armor prefix and shared by all four pieces of that set.
        int yetiRenderID = MetaContent.proxy.registerArmorRenderID("metacontent/yeti_");
        // The last constructor argument is the armor slot: 0 helm, 1 plate, 2 legs, 3 boots. Both
        // sets use DIAMOND as their material.
        registerTFItem(yetiHelm = new ItemTFYetiArmor(ItemArmor.ArmorMaterial.DIAMOND, yetiRenderID, 0).func_77655_b("yetiHelm").func_77625_d(1));
        registerTFItem(yetiPlate = new ItemTFYetiArmor(ItemArmor.ArmorMaterial.DIAMOND, yetiRenderID, 1).func_77655_b("yetiPlate").func_77625_d(1));
        registerTFItem(yetiLegs = new ItemTFYetiArmor(ItemArmor.ArmorMaterial.DIAMOND, yetiRenderID, 2).func_77655_b("yetiLegs").func_77625_d(1));
        registerTFItem(yetiBoots = new ItemTFYetiArmor(ItemArmor.ArmorMaterial.DIAMOND, yetiRenderID, 3).func_77655_b("yetiBoots").func_77625_d(1));

        int fieryRenderID = MetaContent.proxy.registerArmorRenderID("metacontent/fiery_");
        registerTFItem(fieryHelm = new ItemTFFieryArmor(ItemArmor.ArmorMaterial.DIAMOND, fieryRenderID, 0).func_77655_b("fieryHelm").func_77625_d(1));
        registerTFItem(fieryPlate = new ItemTFFieryArmor(ItemArmor.ArmorMaterial.DIAMOND, fieryRenderID, 1).func_77655_b("fieryPlate").func_77625_d(1));
        registerTFItem(fieryLegs = new ItemTFFieryArmor(ItemArmor.ArmorMaterial.DIAMOND, fieryRenderID, 2).func_77655_b("fieryLegs").func_77625_d(1));
        registerTFItem(fieryBoots = new ItemTFFieryArmor(ItemArmor.ArmorMaterial.DIAMOND, fieryRenderID, 3).func_77655_b("fieryBoots").func_77625_d(1));

        // Both fiery tools take TOOL_FIERY, while fieryChop is built by its own no-argument
        // constructor and is not passed to registerTFItem.
        registerTFItem(fierySword = new ItemTFFierySword(TOOL_FIERY).func_77655_b("fierySword").func_77625_d(1));
        registerTFItem(fieryPick = new ItemTFFieryPick(TOOL_FIERY).func_77655_b("fieryPick").func_77625_d(1));
        fieryChop = new FieryChopItem();

        // Registered with an explicit name instead of going through registerTFItem.
        GameRegistry.registerItem(dragonSword, "ItemDragonSword");

        // The result is not stored, so no static field refers to this item.
        new ItemCrash("crash_stick", this);
    }

    /**
     * The registry name is whatever func_77658_a returns at this moment, so the chained
     * func_77655_b call in each caller is evaluated first. The mod id is fixed to "metacontent".
     */
    private static void registerTFItem(Item item) {
        GameRegistry.registerItem(item, item.func_77658_a(), "metacontent");
    }

    /**
     * Returns null if no ContentItemRegistry has been constructed yet.
     */
    public static IItemRegistry getInstance() {
        return instance;
    }

}
