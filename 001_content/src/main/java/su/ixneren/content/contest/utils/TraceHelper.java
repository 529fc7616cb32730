/*
 * Computes axis-aligned boxes that enclose rotated cuboids and draws box outlines, without keeping
 * any state. getRotatedBBWithWidthHeightDepth turns sizes into maximum coordinates and hands off
 * to getRotatedBB. getRotatedBB moves each of the eight corners around the box centre through
 * rotatePointAroundCenter and rotatePoint, then takes the per-axis minimum and maximum as the
 * result. Rotation angles are given in degrees. renderBBOutline draws any such box as twelve
 * edges.
 */
package su.ixneren.content.contest.utils;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;

import org.lwjgl.opengl.GL11;

public final class TraceHelper {

    /**
     * Sizes are added to the minimum coordinates, so a negative width, height or depth gives a max
     * below the min; getRotatedBB still returns correctly ordered bounds because it rebuilds min
     * and max from all corners.
     */
    public static AxisAlignedBB getRotatedBBWithWidthHeightDepth(double minX, double width, double minY, double height, double minZ, double depth, float rotationX, float rotationY, float rotationZ) {
        return getRotatedBB(minX, minX + width, minY, minY + height, minZ, minZ + depth, rotationX, rotationY, rotationZ);
    }

    /**
     * The result encloses the rotated cuboid, so it is usually larger than the input: a 0..1 cube
     * turned 45 degrees about Y, with centre 0.5, reaches x offsets of about ±0.707, so x spans
     * roughly -0.207 to 1.207 while y stays 0..1.
     */
    public static AxisAlignedBB getRotatedBB(double minX, double maxX, double minY, double maxY, double minZ, double maxZ, float rotationX, float rotationY, float rotationZ) {
        Vec3 center = Vec3.func_72443_a((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);

        // Corner order does not matter, since only the extremes of the rotated corners are kept.
        Vec3[] vertices = new Vec3[]{
            Vec3.func_72443_a(minX, minY, minZ),
            Vec3.func_72443_a(maxX, minY, minZ),
            Vec3.func_72443_a(maxX, maxY, minZ),
            Vec3.func_72443_a(minX, maxY, minZ),
            Vec3.func_72443_a(minX, minY, maxZ),
            Vec3.func_72443_a(maxX, minY, maxZ),
            Vec3.func_72443_a(maxX, maxY, maxZ),
            Vec3.func_72443_a(minX, maxY, maxZ)
        };

        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = rotatePointAroundCenter(vertices[i], center, rotationX, rotationY, rotationZ);
        }

        // Starting the minimums at positive infinity and the maximums at negative infinity lets
        // the first corner set every bound; the box fields are then overwritten in place.
        AxisAlignedBB bb = AxisAlignedBB.func_72330_a(
            Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY,
            Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY
        );

        for (Vec3 vertex : vertices) {
            bb.field_72340_a = Math.min(bb.field_72340_a, vertex.field_72450_a);
            bb.field_72338_b = Math.min(bb.field_72338_b, vertex.field_72448_b);
            bb.field_72339_c = Math.min(bb.field_72339_c, vertex.field_72449_c);

            bb.field_72336_d = Math.max(bb.field_72336_d, vertex.field_72450_a);
            bb.field_72337_e = Math.max(bb.field_72337_e, vertex.field_72448_b);
            bb.field_72334_f = Math.max(bb.field_72334_f, vertex.field_72449_c);
        }

        return bb;
    }

    private static Vec3 rotatePointAroundCenter(Vec3 point, Vec3 center, float rotationX, float rotationY, float rotationZ) {
        // Moving the point to the origin first makes rotatePoint turn it about the box centre
        // rather than the world origin; the second offset moves it back.
        Vec3 shiftedPoint = point.func_72441_c(-center.field_72450_a, -center.field_72448_b, -center.field_72449_c);

        Vec3 rotatedPoint = rotatePoint(shiftedPoint, rotationX, rotationY, rotationZ);

        rotatedPoint = rotatedPoint.func_72441_c(center.field_72450_a, center.field_72448_b, center.field_72449_c);

        return rotatedPoint;
    }

    /**
     * Вращает точку вокруг начала координат на указанные углы.
     * @param point Исходная точка
     * @param rotationX Угол поворота вокруг оси X
     * @param rotationY Угол поворота вокруг оси Y
     * @param rotationZ Угол поворота вокруг оси Z
     * @return Повернутая точка
     */
    private static Vec3 rotatePoint(Vec3 point, float rotationX, float rotationY, float rotationZ) {
        // Incoming degrees are converted to radians and narrowed back to float.
        rotationX = (float) Math.toRadians(rotationX);
        rotationY = (float) Math.toRadians(rotationY);
        rotationZ = (float) Math.toRadians(rotationZ);

        double x, y, z, tempX, tempY, tempZ;

        // Rotations apply in the order X, then Y, then Z, each using the previous result, so
        // reordering them changes the outcome; for example, (1,0,0) with only Z set to 90 is
        // unchanged by the X and Y steps and ends near (0,1,0).
        x = point.field_72450_a;
        y = point.field_72448_b * Math.cos(rotationX) - point.field_72449_c * Math.sin(rotationX);
        z = point.field_72448_b * Math.sin(rotationX) + point.field_72449_c * Math.cos(rotationX);
        // The Y step leaves y alone, so only x and z go through temporaries; both must be computed
        // from the old x and z before either is overwritten.
        tempX = x * Math.cos(rotationY) + z * Math.sin(rotationY);
        tempZ = -x * Math.sin(rotationY) + z * Math.cos(rotationY);
        x = tempX;
        z = tempZ;
        tempX = x * Math.cos(rotationZ) - y * Math.sin(rotationZ);
        tempY = x * Math.sin(rotationZ) + y * Math.cos(rotationZ);
        x = tempX;
        y = tempY;
        return Vec3.func_72443_a(x, y, z);
    }

    /**
     * Coordinates are used as given in the current modelview space; isHover only switches the red
     * channel between 0 and 1, so the outline is red or black at full alpha.
     */
    public static void renderBBOutline(AxisAlignedBB bb, boolean isHover) {
        Tessellator tessellator = Tessellator.field_78398_a;
        double minX = bb.field_72340_a;
        double minY = bb.field_72338_b;
        double minZ = bb.field_72339_c;
        double maxX = bb.field_72336_d;
        double maxY = bb.field_72337_e;
        double maxZ = bb.field_72334_f;

        // Push and pop save only the matrix, so the texture state and colour are restored by hand
        // below.
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);

        GL11.glLineWidth(1.0F);

        GL11.glColor4f(isHover ? 1F : 0F, 0.0F, 0.0F, 1.0F);


        // The vertices come in pairs, each pair one edge: four around the minZ face, four around
        // the maxZ face, then four joining the two faces.
        tessellator.func_78371_b(1);

        tessellator.func_78377_a(minX, minY, minZ);
        tessellator.func_78377_a(maxX, minY, minZ);
        tessellator.func_78377_a(maxX, minY, minZ);
        tessellator.func_78377_a(maxX, maxY, minZ);
        tessellator.func_78377_a(maxX, maxY, minZ);
        tessellator.func_78377_a(minX, maxY, minZ);
        tessellator.func_78377_a(minX, maxY, minZ);
        tessellator.func_78377_a(minX, minY, minZ);

        tessellator.func_78377_a(minX, minY, maxZ);
        tessellator.func_78377_a(maxX, minY, maxZ);
        tessellator.func_78377_a(maxX, minY, maxZ);
        tessellator.func_78377_a(maxX, maxY, maxZ);
        tessellator.func_78377_a(maxX, maxY, maxZ);
        tessellator.func_78377_a(minX, maxY, maxZ);
        tessellator.func_78377_a(minX, maxY, maxZ);
        tessellator.func_78377_a(minX, minY, maxZ);

        tessellator.func_78377_a(minX, minY, minZ);
        tessellator.func_78377_a(minX, minY, maxZ);
        tessellator.func_78377_a(maxX, minY, minZ);
        tessellator.func_78377_a(maxX, minY, maxZ);
        tessellator.func_78377_a(maxX, maxY, minZ);
        tessellator.func_78377_a(maxX, maxY, maxZ);
        tessellator.func_78377_a(minX, maxY, minZ);
        tessellator.func_78377_a(minX, maxY, maxZ);

        tessellator.func_78381_a();

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();

        // The colour is reset to opaque white after the pop because glColor is not part of the
        // matrix stack, and later drawing would otherwise keep this tint.
        GL11.glColor4f(1, 1, 1, 1);
    }

    /**
     * Throwing here also blocks construction through reflection; every method of the class is
     * static.
     */
    private TraceHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
