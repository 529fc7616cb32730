// Stand-in for Minecraft 1.7.10's Tessellator: collects the vertices of a batch and draws nothing.
package net.minecraft.client.renderer;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    private boolean drawing;
    private int vertexCount;

    /** startDrawingQuads */
    public void func_78382_b() {
        func_78371_b(7);
    }

    /** startDrawing(mode) */
    public void func_78371_b(int mode) {
        if (drawing) throw new IllegalStateException("Already tesselating!");
        drawing = true;
        vertexCount = 0;
    }

    /** addVertex */
    public void func_78377_a(double x, double y, double z) {
        vertexCount++;
    }

    /** addVertexWithUV */
    public void func_78374_a(double x, double y, double z, double u, double v) {
        func_78377_a(x, y, z);
    }

    /** draw: ends the batch and gives its vertex count. */
    public int func_78381_a() {
        if (!drawing) throw new IllegalStateException("Not tesselating!");
        drawing = false;
        return vertexCount;
    }
}
