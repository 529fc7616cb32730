// Stand-in for Minecraft 1.7.10's ItemArmor: a piece of armour of a material for slot 0-3 with a render index.
package net.minecraft.item;

public class ItemArmor extends Item {

    public final int field_77881_a;
    public final int field_77880_c;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        this.field_77881_a = armorType;
        this.field_77880_c = renderIndex;
        func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }

    public static enum ArmorMaterial {
        DIAMOND(33, new int[]{3, 8, 6, 3}, 10);

        private static final int[] MAX_DAMAGE = {11, 16, 15, 13};
        private final int maxDamageFactor;

        private ArmorMaterial(int maxDamageFactor, int[] reduction, int enchantability) {
            this.maxDamageFactor = maxDamageFactor;
        }

        public int func_78046_a(int slot) {
            return MAX_DAMAGE[slot] * maxDamageFactor;
        }
    }
}
