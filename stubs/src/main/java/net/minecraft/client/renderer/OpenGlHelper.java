// Stand-in for Minecraft 1.7.10's OpenGlHelper: remembers the lightmap coordinates last set; blending draws nothing.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b = 33985;
    public static float lastBrightnessX;
    public static float lastBrightnessY;

    /** setLightmapTextureCoords */
    public static void func_77475_a(int unit, float x, float y) {
        if (unit == field_77476_b) {
            lastBrightnessX = x;
            lastBrightnessY = y;
        }
    }

    /** glBlendFunc with separate alpha factors */
    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
    }
}
