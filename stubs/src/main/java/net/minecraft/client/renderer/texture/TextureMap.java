// Stand-in for Minecraft 1.7.10's TextureMap: the block and item atlases' locations, and an icon register keeping one
// sprite per registered name.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation field_110576_c = new ResourceLocation("textures/atlas/items.png");

    private final Map<String, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    public TextureMap(int textureType, String basePath) {
    }

    @Override
    public IIcon func_94245_a(String name) {
        return sprites.computeIfAbsent(name, TextureAtlasSprite::new);
    }

    /** getAtlasSprite: the sprite registered under that name, or null. */
    public TextureAtlasSprite func_110572_b(String name) {
        return sprites.get(name);
    }
}
