// Stand-in for Minecraft 1.7.10's Item (with Forge's additions): item properties, registry, use callbacks.
package net.minecraft.item;

import java.util.List;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {

    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;
    protected IIcon field_77791_bV;
    protected String field_111218_cA;

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    public static Item func_150898_a(Block block) {
        return (Item) field_150901_e.func_82594_a(Block.field_149771_c.func_148750_c(block) == null
                ? "" : Block.field_149771_c.func_148750_c(block));
    }

    public Item func_77625_d(int max) {
        field_77777_bU = max;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    public int func_77647_b(int meta) {
        return 0;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        field_77787_bX = hasSubtypes;
        return this;
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    public Item func_77656_e(int max) {
        field_77699_b = max;
        return this;
    }

    public boolean func_77645_m() {
        return field_77699_b > 0 && !field_77787_bX;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + field_77774_bZ;
    }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return field_77701_a;
    }

    public Item func_111206_d(String texture) {
        field_111218_cA = texture;
        return this;
    }

    protected String func_111208_A() {
        return field_111218_cA == null ? "MISSING_ICON_ITEM_" + field_150901_e.func_148757_b(this) + "_" + field_77774_bZ
                : field_111218_cA;
    }

    public void func_94581_a(IIconRegister register) {
        field_77791_bV = register.func_94245_a(func_111208_A());
    }

    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }

    public IIcon getIcon(ItemStack stack, int pass) {
        return func_77617_a(stack.func_77960_j());
    }

    public int getRenderPasses(int metadata) {
        // Fixed at 1, unlike Forge, which returns 2 when the item asks for multiple render passes.
        return 1;
    }

    public int func_82790_a(ItemStack stack, int pass) {
        return 16777215;
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                  float hitX, float hitY, float hitZ) {
        return false;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return stack.func_77948_v() ? EnumRarity.rare : EnumRarity.common;
    }

    public boolean func_77636_d(ItemStack stack) {
        return stack.func_77948_v();
    }

    public Multimap func_111205_h() {
        return HashMultimap.create();
    }

    public boolean hasCustomEntity(ItemStack stack) {
        return false;
    }

    public Entity createEntity(World world, Entity location, ItemStack stack) {
        return null;
    }

    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot) {
        return null;
    }

    public static enum ToolMaterial {
        /**
         * Unlike vanilla, there are no WOOD, STONE, IRON, EMERALD or GOLD constants, so every
         * material here has to be added at run time.
         */
        ;

        // Set by EnumHelper.addToolMaterial, which is how the project makes its materials.
        private int maxUses;
        private float damage;

        public int func_77997_a() {
            return maxUses;
        }

        public float func_78000_c() {
            return damage;
        }
    }
}
