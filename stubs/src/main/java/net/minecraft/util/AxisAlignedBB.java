// Stand-in for Minecraft 1.7.10's AxisAlignedBB: a box with segment intersection.
package net.minecraft.util;

public class AxisAlignedBB {

    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.field_72340_a = minX;
        this.field_72338_b = minY;
        this.field_72339_c = minZ;
        this.field_72336_d = maxX;
        this.field_72337_e = maxY;
        this.field_72334_f = maxZ;
    }

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY,
                                             double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    // Nearest point where the segment start-end enters the box, with the side it enters through.
    public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end) {
        Vec3[] hits = {
                start.func_72429_b(end, field_72340_a), start.func_72429_b(end, field_72336_d),
                start.func_72435_c(end, field_72338_b), start.func_72435_c(end, field_72337_e),
                start.func_72434_d(end, field_72339_c), start.func_72434_d(end, field_72334_f)};
        int[] sides = {4, 5, 0, 1, 2, 3};
        Vec3 best = null;
        int side = -1;
        for (int i = 0; i < 6; i++) {
            Vec3 v = hits[i];
            if (v == null) {
                continue;
            }
            boolean inside = i < 2 ? inYZ(v) : i < 4 ? inXZ(v) : inXY(v);
            if (inside && (best == null || start.func_72436_e(v) < start.func_72436_e(best))) {
                best = v;
                side = sides[i];
            }
        }
        return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
    }

    private boolean inYZ(Vec3 v) {
        return v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e && v.field_72449_c >= field_72339_c
                && v.field_72449_c <= field_72334_f;
    }

    private boolean inXZ(Vec3 v) {
        return v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72449_c >= field_72339_c
                && v.field_72449_c <= field_72334_f;
    }

    private boolean inXY(Vec3 v) {
        return v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72448_b >= field_72338_b
                && v.field_72448_b <= field_72337_e;
    }

    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", "
                + field_72337_e + ", " + field_72334_f + "]";
    }
}
