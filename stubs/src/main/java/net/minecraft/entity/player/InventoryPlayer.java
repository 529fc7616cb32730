// Stand-in for Minecraft 1.7.10's InventoryPlayer: 36 main slots (0-8 hotbar) and 4 armour slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InventoryPlayer implements IInventory {

    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    public boolean field_70459_e;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null;
    }

    private int func_70432_d(ItemStack stack) {
        for (int i = 0; i < field_70462_a.length; i++) {
            ItemStack s = field_70462_a[i];
            if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77985_e()
                    && s.field_77994_a < s.func_77976_d() && s.field_77994_a < func_70297_j_()
                    && (!s.func_77981_g() || s.func_77960_j() == stack.func_77960_j())
                    && ItemStack.func_77970_a(s, stack)) {
                return i;
            }
        }
        return -1;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i] == null) {
                return i;
            }
        }
        return -1;
    }

    // Returns what is left of the stack's size after filling matching stacks and an empty slot.
    private int func_70452_e(ItemStack stack) {
        int size = stack.field_77994_a;
        if (stack.func_77976_d() == 1) {
            int slot = func_70447_i();
            if (slot < 0) {
                return size;
            }
            field_70462_a[slot] = ItemStack.func_77944_b(stack);
            return 0;
        }
        int slot = func_70432_d(stack);
        if (slot < 0) {
            slot = func_70447_i();
        }
        if (slot < 0) {
            return size;
        }
        if (field_70462_a[slot] == null) {
            field_70462_a[slot] = new ItemStack(stack.func_77973_b(), 0, stack.func_77960_j());
            if (stack.func_77942_o()) {
                field_70462_a[slot].func_77982_d((NBTTagCompound) stack.func_77978_p().func_74737_b());
            }
        }
        int moved = size;
        moved = Math.min(moved, field_70462_a[slot].func_77976_d() - field_70462_a[slot].field_77994_a);
        moved = Math.min(moved, func_70297_j_() - field_70462_a[slot].field_77994_a);
        if (moved <= 0) {
            return size;
        }
        // Unlike vanilla, no pickup animation count is set on the filled slot, here or in
        // func_70441_a.
        field_70462_a[slot].field_77994_a += moved;
        return size - moved;
    }

    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) {
            return false;
        }
        if (stack.func_77951_h()) {
            int slot = func_70447_i();
            if (slot >= 0) {
                field_70462_a[slot] = ItemStack.func_77944_b(stack);
                stack.field_77994_a = 0;
                return true;
            }
            if (field_70458_d.field_71075_bZ.field_75098_d) {
                stack.field_77994_a = 0;
                return true;
            }
            return false;
        }
        int before;
        do {
            before = stack.field_77994_a;
            stack.field_77994_a = func_70452_e(stack);
        } while (stack.field_77994_a > 0 && stack.field_77994_a < before);
        if (stack.field_77994_a == before && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.field_77994_a = 0;
            return true;
        }
        return stack.field_77994_a < before;
    }

    private ItemStack[] arrayFor(int slot) {
        return slot >= field_70462_a.length ? field_70460_b : field_70462_a;
    }

    private int indexFor(int slot) {
        return slot >= field_70462_a.length ? slot - field_70462_a.length : slot;
    }

    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    public ItemStack func_70301_a(int slot) {
        return arrayFor(slot)[indexFor(slot)];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        arrayFor(slot)[indexFor(slot)] = stack;
    }

    public String func_145825_b() {
        return "container.inventory";
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
        field_70459_e = true;
    }
}
