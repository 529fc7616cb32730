// Stand-in for Minecraft 1.7.10's Potion: potion types by id.
package net.minecraft.potion;

public class Potion {

    /**
     * Only these two potions are registered here; other slots stay null.
     */
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76428_l = new Potion(10, "potion.regeneration");
    public static final Potion field_76426_n = new Potion(12, "potion.fireResistance");

    public final int field_76415_H;
    private final String field_76416_I;

    protected Potion(int id, String name) {
        this.field_76415_H = id;
        this.field_76416_I = name;
        field_76425_a[id] = this;
    }

    public String func_76393_a() {
        return field_76416_I;
    }
}
