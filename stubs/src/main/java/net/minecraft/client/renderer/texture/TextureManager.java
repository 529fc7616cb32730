// Stand-in for Minecraft 1.7.10's TextureManager: binding a texture remembers it; nothing is uploaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation bound;

    /** bindTexture */
    public void func_110577_a(ResourceLocation location) {
        bound = location;
    }

    /** getResourceLocation: the atlas of a texture type (0 blocks, else items). */
    public ResourceLocation func_130087_a(int textureType) {
        return textureType == 0 ? TextureMap.field_110575_b : TextureMap.field_110576_c;
    }

    /** Host: the texture bound last. */
    public ResourceLocation getBoundTexture() {
        return bound;
    }
}
