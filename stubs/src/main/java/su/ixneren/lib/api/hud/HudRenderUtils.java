// Stand-in for the su.ixneren.lib library's HudRenderUtils: in-world HUD sizes (a design value over a divider) and text drawn through a
// given FontRenderer (which keeps the strings), centred on x when asked, with its shadow when asked.
package su.ixneren.lib.api.hud;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;

public class HudRenderUtils {
    public static float get(float value, float divider) {
        return value / divider;
    }

    public static void drawText(float x, float y, String text, float scale, Color color, boolean centered, FontRenderer fontRenderer, boolean shadow) {
        float left = centered ? x - fontRenderer.func_78256_a(text) * scale / 2f : x;
        if (shadow) fontRenderer.func_78261_a(text, (int) left, (int) y, color.getRGB());
        else fontRenderer.func_78276_b(text, (int) left, (int) y, color.getRGB());
    }
}
