// Stand-in for Minecraft 1.7.10's ItemRenderer: the 2D item extrusion, drawn into the tessellator.
package net.minecraft.client.renderer;

public class ItemRenderer {
    /** renderItemIn2D: front and back faces of the icon. */
    public static void func_78439_a(Tessellator t, float maxU, float minV, float minU, float maxV, int width, int height, float thickness) {
        t.func_78382_b();
        t.func_78374_a(0, 0, 0, maxU, maxV);
        t.func_78374_a(1, 0, 0, minU, maxV);
        t.func_78374_a(1, 1, 0, minU, minV);
        t.func_78374_a(0, 1, 0, maxU, minV);
        t.func_78374_a(0, 1, -thickness, maxU, minV);
        t.func_78374_a(1, 1, -thickness, minU, minV);
        t.func_78374_a(1, 0, -thickness, minU, maxV);
        t.func_78374_a(0, 0, -thickness, maxU, maxV);
        t.func_78381_a();
    }
}
