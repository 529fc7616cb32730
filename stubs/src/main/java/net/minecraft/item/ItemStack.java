// Stand-in for Minecraft 1.7.10's ItemStack: item, count, damage and NBT tag; copy, NBT form, comparisons.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class ItemStack {

    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private Item field_151002_e;
    int field_77991_e;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        this.field_77991_e = damage < 0 ? 0 : damage;
    }

    private ItemStack() {
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack();
        stack.func_77963_c(tag);
        return stack.func_77973_b() != null ? stack : null;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY,
                                float hitZ) {
        // Unlike vanilla, a successful use adds no use statistic to the player.
        return func_77973_b().func_77648_a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    public ItemStack func_77957_a(World world, EntityPlayer player) {
        return func_77973_b().func_77659_a(this, world, player);
    }

    public ItemStack func_77950_b(World world, EntityPlayer player) {
        return func_77973_b().func_77654_b(this, world, player);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) {
            tag.func_74782_a("tag", field_77990_d.func_74737_b());
        }
        return tag;
    }

    public void func_77963_c(NBTTagCompound tag) {
        field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
        field_77994_a = tag.func_74771_c("Count");
        field_77991_e = tag.func_74765_d("Damage");
        if (field_77991_e < 0) {
            field_77991_e = 0;
        }
        if (tag.func_150297_b("tag", 10)) {
            field_77990_d = (NBTTagCompound) tag.func_74775_l("tag").func_74737_b();
        }
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
    }

    public boolean func_77984_f() {
        return field_151002_e.func_77612_l() > 0;
    }

    public boolean func_77981_g() {
        return field_151002_e.func_77614_k();
    }

    public boolean func_77951_h() {
        return func_77984_f() && field_77991_e > 0;
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public void func_77964_b(int damage) {
        field_77991_e = damage < 0 ? 0 : damage;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        return copy;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.field_77990_d == null && b.field_77990_d != null) {
            return false;
        }
        return a.field_77990_d == null || a.field_77990_d.equals(b.field_77990_d);
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    public static ItemStack func_77944_b(ItemStack stack) {
        return stack == null ? null : stack.func_77946_l();
    }

    public String toString() {
        return field_77994_a + "x" + field_151002_e.func_77658_a() + "@" + field_77991_e;
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    public String func_82833_r() {
        String name = func_77973_b().func_77653_i(this);
        if (field_77990_d != null && field_77990_d.func_150297_b("display", 10)) {
            NBTTagCompound display = field_77990_d.func_74775_l("display");
            if (display.func_150297_b("Name", 8)) {
                name = display.func_74779_i("Name");
            }
        }
        return name;
    }

    public boolean func_77948_v() {
        return field_77990_d != null && field_77990_d.func_150297_b("ench", 9);
    }
}
