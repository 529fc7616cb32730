// Stand-in for the su.ixneren.lib library's CustomFontRenderer: draws a text at a pixel size through the game's FontRenderer (which
// draws nothing but keeps the strings), placed by PlaceType using the measured width; a shadow is a copy in the
// shadow colour, drawn first, without its colour codes.
package su.ixneren.lib.api.fonts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import su.ixneren.lib.utils.ChatMessageUtils;

public class CustomFontRenderer {
    private static final int DEFAULT_SHADOW = 0x3F3F3F;

    public static void drawString(FontTypes font, String text, float x, float y, float size, int color, PlaceType place) {
        FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;
        renderer.func_78276_b(text, (int) placeX(renderer, text, x, size, place), (int) y, color);
    }

    public static void drawShadowText(FontTypes font, String text, float x, float y, float size, int color, int shadowColor,
                                      float shadowX, float shadowY, PlaceType place) {
        drawString(font, ChatMessageUtils.stripColors(text), x + shadowX, y + shadowY, size, shadowColor, place);
        drawString(font, text, x, y, size, color, place);
    }

    public static void drawShadowText(FontTypes font, String text, float x, float y, float size, int color,
                                      float shadowX, float shadowY, PlaceType place, float opacity, float shadowOpacity) {
        int alpha = Math.round(opacity * 255) << 24;
        int shadowAlpha = Math.round(shadowOpacity * 255) << 24;
        drawShadowText(font, text, x, y, size, (color & 0xFFFFFF) | alpha, DEFAULT_SHADOW | shadowAlpha, shadowX, shadowY, place);
    }

    /** The text's width at this pixel size: the game font's width scaled from its line height. */
    private static float getStringWidth(FontRenderer renderer, String text, float size) {
        return renderer.func_78256_a(text) * size / renderer.field_78288_b;
    }

    private static float placeX(FontRenderer renderer, String text, float x, float size, PlaceType place) {
        switch (place) {
            case CENTERED: return x - getStringWidth(renderer, text, size) / 2f;
            case LEFT: return x - getStringWidth(renderer, text, size);
            default: return x;
        }
    }
}
