// Stand-in for Minecraft 1.7.10's Vec3: a 3D vector with the helpers ray tracing uses.
package net.minecraft.util;

public class Vec3 {

    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    /**
     * Unlike Minecraft's Vec3, whose constructor turns a negative zero coordinate into 0.0, this
     * stub keeps -0.0 as given, so toString can print "-0.0".
     */
    protected Vec3(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public static Vec3 func_72443_a(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public Vec3 func_72441_c(double x, double y, double z) {
        return func_72443_a(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public double func_72436_e(Vec3 other) {
        double dx = other.field_72450_a - field_72450_a;
        double dy = other.field_72448_b - field_72448_b;
        double dz = other.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 func_72429_b(Vec3 end, double x) {
        double dx = end.field_72450_a - field_72450_a;
        if (dx * dx < 1.0E-7D) {
            return null;
        }
        double t = (x - field_72450_a) / dx;
        return t >= 0.0D && t <= 1.0D ? at(end, t) : null;
    }

    public Vec3 func_72435_c(Vec3 end, double y) {
        double dy = end.field_72448_b - field_72448_b;
        if (dy * dy < 1.0E-7D) {
            return null;
        }
        double t = (y - field_72448_b) / dy;
        return t >= 0.0D && t <= 1.0D ? at(end, t) : null;
    }

    public Vec3 func_72434_d(Vec3 end, double z) {
        double dz = end.field_72449_c - field_72449_c;
        if (dz * dz < 1.0E-7D) {
            return null;
        }
        double t = (z - field_72449_c) / dz;
        return t >= 0.0D && t <= 1.0D ? at(end, t) : null;
    }

    private Vec3 at(Vec3 end, double t) {
        return func_72443_a(field_72450_a + (end.field_72450_a - field_72450_a) * t,
                field_72448_b + (end.field_72448_b - field_72448_b) * t,
                field_72449_c + (end.field_72449_c - field_72449_c) * t);
    }

    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
