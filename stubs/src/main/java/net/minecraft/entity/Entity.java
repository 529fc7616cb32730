// Stand-in for Minecraft 1.7.10's Entity: world, position, rotation, ticks, id and UUID.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {

    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public boolean field_70128_L;
    public float field_70129_M;
    public int field_70173_aa;
    protected UUID field_96093_i = UUID.randomUUID();
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
        func_70088_a();
    }

    protected abstract void func_70088_a();

    public void func_70106_y() {
        field_70128_L = true;
    }

    /**
     * No bounding box is kept, so only the coordinates are stored.
     */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70165_t = x;
        field_70167_r = field_70163_u = y + field_70129_M;
        field_70166_s = field_70161_v = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    /**
     * Unlike the game, this only saves the previous position and rotation and counts the tick;
     * fire, water and portals are not handled.
     */
    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
    }

    public Vec3 func_70676_i(float partialTicks) {
        float yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
        float pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
        if (partialTicks == 1.0F) {
            yaw = field_70177_z;
            pitch = field_70125_A;
        }
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return Vec3.func_72443_a(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
