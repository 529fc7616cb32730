// Stand-in for Minecraft 1.7.10's ItemFood: eaten over 32 ticks, feeds the player.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {

    private final int field_77853_b;
    private final float field_77854_c;

    public ItemFood(int heal, float saturation, boolean wolfFood) {
        this.field_77853_b = heal;
        this.field_77854_c = saturation;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        stack.field_77994_a--;
        // Unlike vanilla, no burp sound plays and no potion effect follows eating.
        player.func_71024_bL().func_151686_a(this, stack);
        return stack;
    }

    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_71043_e(false)) {
            player.func_71008_a(stack, func_77626_a(stack));
        }
        return stack;
    }

    public int func_150905_g(ItemStack stack) {
        return field_77853_b;
    }

    public float func_150906_h(ItemStack stack) {
        return field_77854_c;
    }
}
