// Stand-in for CodeChickenLib's GuiDraw: strings go through the game's FontRenderer (which draws nothing but keeps them).
package codechicken.lib.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public class GuiDraw {
    public static int getStringWidth(String s) {
        return font().func_78256_a(s);
    }

    public static void drawString(String text, int x, int y, int colour, boolean shadow) {
        if (shadow) {
            font().func_78261_a(text, x, y, colour);
        } else {
            font().func_78276_b(text, x, y, colour);
        }
    }

    public static void drawStringC(String text, int x, int y, int colour, boolean shadow) {
        drawString(text, x - getStringWidth(text) / 2, y, colour, shadow);
    }

    private static FontRenderer font() {
        return Minecraft.func_71410_x().field_71466_p;
    }
}
