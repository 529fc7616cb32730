// Stand-in for the su.ixneren.lib library's MinecraftScaleRenderUtils: switches GL to window-pixel coordinates and back (GL draws
// nothing here, so only the matrix is pushed and popped).
package su.ixneren.lib.api.gui.utils;

import org.lwjgl.opengl.GL11;

public class MinecraftScaleRenderUtils {
    public static void startDrawing() {
        GL11.glPushMatrix();
    }

    public static void stopDrawing() {
        GL11.glPopMatrix();
    }
}
