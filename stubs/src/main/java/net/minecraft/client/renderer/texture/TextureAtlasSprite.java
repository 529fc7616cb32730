// Stand-in for Minecraft 1.7.10's TextureAtlasSprite: a named 16x16 icon covering its whole (absent) texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
    private final String name;

    public TextureAtlasSprite(String name) {
        this.name = name;
    }

    public int func_94211_a() {
        return 16;
    }

    public int func_94216_b() {
        return 16;
    }

    public float func_94209_e() {
        return 0f;
    }

    public float func_94212_f() {
        return 1f;
    }

    public float func_94206_g() {
        return 0f;
    }

    public float func_94210_h() {
        return 1f;
    }
}
