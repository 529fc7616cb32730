// Stand-in for Minecraft 1.7.10's Slot: one slot of an inventory shown at a position in a container.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {

    private final int field_75225_a;
    public final IInventory field_75224_c;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(field_75225_a);
    }
}
