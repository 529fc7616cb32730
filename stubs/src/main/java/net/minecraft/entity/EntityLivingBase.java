// Stand-in for Minecraft 1.7.10's EntityLivingBase: potion effects (ticked down), held item, look ray trace.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {

    private final HashMap<Integer, PotionEffect> field_70147_f = new HashMap<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    protected void func_70088_a() {
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        Iterator<PotionEffect> it = field_70147_f.values().iterator();
        while (it.hasNext()) {
            // An expired effect is just removed, without the game's finished-effect callback that
            // takes off its attribute changes.
            if (!it.next().func_76455_a(this)) {
                it.remove();
            }
        }
    }

    public PotionEffect func_70660_b(Potion potion) {
        return field_70147_f.get(potion.field_76415_H);
    }

    /**
     * The potion's applicability check and the added-or-changed callbacks of the game are skipped.
     */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect existing = field_70147_f.get(effect.func_76456_a());
        if (existing != null) {
            existing.func_76452_a(effect);
        } else {
            field_70147_f.put(effect.func_76456_a(), effect);
        }
    }

    public abstract ItemStack func_70694_bm();

    public Vec3 func_70666_h(float partialTicks) {
        if (partialTicks == 1.0F) {
            return Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
        }
        return Vec3.func_72443_a(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
                field_70167_r + (field_70163_u - field_70167_r) * partialTicks,
                field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
    }

    public MovingObjectPosition func_70614_a(double distance, float partialTicks) {
        Vec3 start = func_70666_h(partialTicks);
        Vec3 look = func_70676_i(partialTicks);
        Vec3 end = start.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance,
                look.field_72449_c * distance);
        return field_70170_p.func_147447_a(start, end, false, false, true);
    }
}
