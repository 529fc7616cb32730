/*
 * Defines a food item that grants fire resistance and regeneration when eaten, before the normal
 * food handling runs. It uses one icon for every damage value.
 */
package su.ixneren.content.common.items.twilight;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class FieryChopItem extends ItemFood {
    private IIcon icon;

    public FieryChopItem() {
        // Restores 0 hunger points, has a saturation modifier of 18 and is not wolf food.
        super(0, 18, false);
        GameRegistry.registerItem(this, "fieryChop");
        this.func_77655_b("fieryChop");
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        // Effects apply only on the server: fire resistance for 3601 ticks and regeneration at
        // amplifier 1 (level II) for 101 ticks.
        if (!world.field_72995_K) {
            player.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 3601));
            player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 101, 1));
        }

        // The parent consumes the stack and applies the food values.
        return super.func_77654_b(stack, world, player);
    }

    public void func_94581_a(IIconRegister reg) {
        this.icon = reg.func_94245_a("metacontent:fieryChop");
    }

    public IIcon func_77617_a(int dmg) {
        return this.icon;
    }
}
