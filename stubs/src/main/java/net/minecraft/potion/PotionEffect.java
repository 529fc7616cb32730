// Stand-in for Minecraft 1.7.10's PotionEffect: a potion id with duration (ticks) and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {

    private final int field_76462_a;
    private int field_76460_b;
    private int field_76461_c;

    public PotionEffect(int id, int duration) {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amplifier) {
        this.field_76462_a = id;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
    }

    public void func_76452_a(PotionEffect other) {
        if (other.field_76461_c > field_76461_c) {
            field_76461_c = other.field_76461_c;
            field_76460_b = other.field_76460_b;
        } else if (other.field_76461_c == field_76461_c && field_76460_b < other.field_76460_b) {
            field_76460_b = other.field_76460_b;
        }
    }

    public int func_76456_a() {
        return field_76462_a;
    }

    public int func_76459_b() {
        return field_76460_b;
    }

    public int func_76458_c() {
        return field_76461_c;
    }

    // One tick: false once the effect has run out.
    public boolean func_76455_a(EntityLivingBase entity) {
        // Unlike the game, this stub applies no potion effect to the entity; only the duration
        // counts down.
        if (field_76460_b > 0) {
            field_76460_b--;
        }
        return field_76460_b > 0;
    }

    public String toString() {
        return Potion.field_76425_a[field_76462_a].func_76393_a() + " x " + (field_76461_c + 1) + ", Duration: "
                + field_76460_b;
    }
}
