// Stand-in for Minecraft 1.7.10's ScaledResolution: the GUI size for a display size and the GUI scale setting.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width;
    private final int height;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
        int limit = mc != null && mc.field_71474_y != null && mc.field_71474_y.field_74335_Z > 0 ? mc.field_71474_y.field_74335_Z : 1000;
        int scale = 1;
        while (scale < limit && displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240) scale++;
        // Minecraft lowers an odd scale above 1 for the Unicode font, but this stub doesn't.
        scaleFactor = scale;
        width = (int) Math.ceil(displayWidth / (double) scale);
        height = (int) Math.ceil(displayHeight / (double) scale);
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
