/*
 * Defines an epic-rarity sword built on AnimatedItemSword. Its attack damage comes straight from
 * its tool material and feeds both the attribute modifier and the damage line of the tooltip. Max
 * damage is 0, but the item still reports itself as damageable, and dropped stacks spawn as
 * EntityPersistentItem.
 */
package su.ixneren.content.common.items.tools;

import com.brandon3055.draconicevolution.common.entity.EntityPersistentItem;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import su.ixneren.content.creativetabs.MetaContentCreativeTabs;
import su.ixneren.lib.api.models.item.AnimatedItemSword;

public class ItemDragonSword extends AnimatedItemSword {
    /**
     * Kept so that the tooltip and the attribute modifier can read the material's damage value.
     */
    private final Item.ToolMaterial mat;

    public ItemDragonSword(Item.ToolMaterial mat) {
        super("dragonSword", "metacontent", "rotation", mat);
        this.mat = mat;
        this.func_77655_b("dragonSword");
        this.func_77637_a(MetaContentCreativeTabs.END);
        this.func_77656_e(0);
        setFromDir();
    }

    @Override
    public boolean hasCustomEntity(ItemStack stack) {
        return true;
    }

    @Override
    public boolean func_77645_m() {
        // Reports the item as damageable even though max damage is 0. Vanilla checks this flag
        // when it decides whether an item can be enchanted.
        return true;
    }

    @Override
    public Entity createEntity(World world, Entity location, ItemStack itemstack) {
        return new EntityPersistentItem(world, location, itemstack);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.epic;
    }

    @Override
    public boolean func_77644_a(ItemStack itemStack, EntityLivingBase target, EntityLivingBase attacker) {
        super.func_77644_a(itemStack, target, attacker);

        // Returns true whatever the parent returns, after letting the parent run.
        return true;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // The localized dropType text goes into the second line. All four added lines come before
        // any lines the parent appends.
        String translatedString = StatCollector.func_74838_a("item.dropType");
        tooltip.add(EnumChatFormatting.GRAY + "○ " + EnumChatFormatting.DARK_GRAY + "Выбивает с драконов стихийные");
        tooltip.add(EnumChatFormatting.DARK_GRAY + translatedString + EnumChatFormatting.GOLD + " со 100% шансом");
        tooltip.add(EnumChatFormatting.GRAY + "○ " + EnumChatFormatting.DARK_GRAY + "Наносит " + EnumChatFormatting.RED + this.mat.func_78000_c() + EnumChatFormatting.RED + " урона");
        tooltip.add(EnumChatFormatting.GRAY + "○ " + EnumChatFormatting.DARK_GRAY + "Можно " + EnumChatFormatting.LIGHT_PURPLE + "зачаровать");

        super.func_77624_a(stack, player, tooltip, advanced);
    }


    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Multimap func_111205_h() {
        Multimap multimap = HashMultimap.create();
        // Builds a fresh map with only the attack damage modifier, keyed by the item's modifier
        // UUID with operation 0 (additive), so the parent's modifiers are left out. A material
        // damage of 20 adds exactly +20, the same number the tooltip prints.
        multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) this.mat.func_78000_c(), 0));
        return multimap;
    }
}
