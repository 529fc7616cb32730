// Stand-in for the su.ixneren.lib library's MinecraftFontHandler: font renderers by id; every id gives the game's font renderer.
package su.ixneren.lib.api.mcfonts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public class MinecraftFontHandler {
    private static final MinecraftFontHandler INSTANCE = new MinecraftFontHandler();

    public static MinecraftFontHandler getInstance() {
        return INSTANCE;
    }

    public FontRenderer getFontRenderer(String id) {
        return Minecraft.func_71410_x().field_71466_p;
    }
}
