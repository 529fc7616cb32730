// Stand-in for Minecraft 1.7.10's RenderBlocks: block faces go to the tessellator as quads; nothing is drawn.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class RenderBlocks {
    /** renderItemIn3d: the render types drawn as 3D blocks in hand and inventory. */
    public static boolean func_147739_a(int renderType) {
        switch (renderType) {
            case 0: case 10: case 11: case 13: case 16: case 21: case 22: case 26: case 27:
            case 31: case 32: case 34: case 35: case 39:
                return true;
            default:
                return false;
        }
    }

    /** setRenderBoundsFromBlock: faces here are unit quads, so the bounds are not kept. */
    public void func_147775_a(Block block) {
    }

    /** renderFaceYNeg */
    public void func_147768_a(Block block, double x, double y, double z, IIcon icon) {
        face(x, y, z);
    }

    /** renderFaceYPos */
    public void func_147806_b(Block block, double x, double y, double z, IIcon icon) {
        face(x, y, z);
    }

    /** renderFaceZNeg */
    public void func_147761_c(Block block, double x, double y, double z, IIcon icon) {
        face(x, y, z);
    }

    /** renderFaceZPos */
    public void func_147734_d(Block block, double x, double y, double z, IIcon icon) {
        face(x, y, z);
    }

    /** renderFaceXNeg */
    public void func_147798_e(Block block, double x, double y, double z, IIcon icon) {
        face(x, y, z);
    }

    /** renderFaceXPos */
    public void func_147764_f(Block block, double x, double y, double z, IIcon icon) {
        face(x, y, z);
    }

    /** renderBlockAsItem: the six faces of the block at the origin. */
    public void func_147800_a(Block block, int meta, float brightness) {
        func_147775_a(block);
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        for (int side = 0; side < 6; side++) face(0, 0, 0);
        t.func_78381_a();
    }

    private void face(double x, double y, double z) {
        Tessellator t = Tessellator.field_78398_a;
        for (int i = 0; i < 4; i++) t.func_78377_a(x, y, z);
    }
}
