// Stand-in for Minecraft 1.7.10's MathHelper: sine/cosine and flooring helpers.
package net.minecraft.util;

public class MathHelper {

    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }
}
