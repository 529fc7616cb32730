// Stand-in for Minecraft 1.7.10's FontRenderer: measures strings with a fixed 6 px per character (§ codes not counted)
// and draws nothing, but keeps the strings drawn since the frame began so a test can read what was shown.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRenderer {
    public static final int CHAR_WIDTH = 6;

    public int field_78288_b = 9;
    private final List<String> drawn = new ArrayList<>();

    public FontRenderer(GameSettings settings, ResourceLocation font, TextureManager textureManager, boolean unicode) {
    }

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int chars = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else chars++;
        }
        return chars * CHAR_WIDTH;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, false);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, true);
    }

    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        drawn.add(text);
        return x + func_78256_a(text) + (shadow ? 1 : 0);
    }

    /** Host: the strings drawn since the last clear, in drawing order. */
    public List<String> getDrawnStrings() {
        return new ArrayList<>(drawn);
    }

    /** Host: starts a new frame. */
    public void clearDrawnStrings() {
        drawn.clear();
    }
}
