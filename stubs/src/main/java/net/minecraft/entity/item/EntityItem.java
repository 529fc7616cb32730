// Stand-in for Minecraft 1.7.10's EntityItem: an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {

    public int field_70292_b;
    public int field_145804_b;
    public float field_70290_d;
    private ItemStack stack;

    public EntityItem(World world, double x, double y, double z) {
        super(world);
        this.field_70290_d = (float) (Math.random() * Math.PI * 2.0D);
        func_70107_b(x, y, z);
        this.field_70177_z = (float) (Math.random() * 360.0D);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    protected void func_70088_a() {
    }

    /**
     * Only the pickup delay and age change; unlike the game, the item never moves, merges or
     * despawns.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_145804_b > 0) {
            field_145804_b--;
        }
        field_70292_b++;
    }

    public ItemStack func_92059_d() {
        return stack;
    }

    public void func_92058_a(ItemStack stack) {
        this.stack = stack;
    }
}
