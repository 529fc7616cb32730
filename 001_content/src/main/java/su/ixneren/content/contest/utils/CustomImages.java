/*
 * Lists the GUI texture sheets along with their pixel sizes. Callers bind a sheet to the texture
 * manager and then draw all or part of it through the tessellator. Every method returns the
 * constant, so calls chain as bind().render(...). The render methods never bind, so bind must come
 * first; otherwise the quad uses whatever texture is already bound.
 */
package su.ixneren.content.contest.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import su.ixneren.content.Reference;

@SideOnly(Side.CLIENT)
public enum CustomImages {

    BG_WORKBENCH("workbench", 424, 256),
    ADV_BG_WORKBENCH("adv_workbench", 424, 256),
    BG_WORKBENCH_NEI("nei/workbench", 170, 338);

    /**
     * Fetched lazily by getMc on the first bind and reused after that.
     */
    private static Minecraft mc;
    final ResourceLocation location;
    final String stringLocation;
    /**
     * Sheet size in pixels, used to turn pixel texture coordinates into 0..1 UVs.
     */
    final int width;
    final int height;

    CustomImages(String location, int width, int height) {
        this.stringLocation = Reference.RESOURCE_PREFIX + "textures/gui/" + location + ".png";
        this.location = new ResourceLocation(stringLocation);
        this.width = width;
        this.height = height;
    }

    private static Minecraft getMc() {
        if (mc == null) mc = Minecraft.func_71410_x();
        return mc;
    }

    /**
     * Stretches the whole sheet (UV 0..1) over the given screen rectangle. Vertices are added
     * bottom-left, bottom-right, top-right, then top-left.
     */
    public CustomImages render(int x, int y, int w, int h) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        int zLevel = 0;
        int minU = 0;
        int minV = 0;
        int maxU = 1;
        int maxV = 1;
        tessellator.func_78374_a(x, y + h, zLevel, minU, maxV);
        tessellator.func_78374_a(x + w, y + h, zLevel, maxU, maxV);
        tessellator.func_78374_a(x + w, y, zLevel, maxU, minV);
        tessellator.func_78374_a(x, y, zLevel, minU, minV);
        tessellator.func_78381_a();
        return this;
    }

    /**
     * Pixel coordinates are scaled by 1/width and 1/height. On BG_WORKBENCH (424x256), a 111x21
     * region at textureX 313, textureY 21 maps to u 313/424≈0.738..1.0 and v
     * 21/256≈0.082..42/256≈0.164.
     */
    public CustomImages render(int x, int y, int textureX, int textureY, int width, int height) {
        int zLevel = 0;
        float uMin = 1f / this.width;
        float vMin = 1f / this.height;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, zLevel, (float) (textureX) * uMin, (float) (textureY + height) * vMin);
        tessellator.func_78374_a(x + width, y + height, zLevel, (float) (textureX + width) * uMin, (float) (textureY + height) * vMin);
        tessellator.func_78374_a(x + width, y, zLevel, (float) (textureX + width) * uMin, (float) (textureY) * vMin);
        tessellator.func_78374_a(x, y, zLevel, (float) (textureX) * uMin, (float) (textureY) * vMin);
        tessellator.func_78381_a();
        return this;
    }

    /**
     * Draws the whole sheet at its own pixel size.
     */
    public CustomImages render(int x, int y) {
        return this.render(x, y, this.width, this.height);
    }

    /**
     * cord gives the screen position, and obj gives the source origin and size on the sheet.
     */
    public CustomImages render(Cords.Cord cord, Cords.Obj obj) {
        return this.render(cord.x, cord.y, obj.x, obj.y, obj.w, obj.h);
    }

    public CustomImages render(int x, int y, Cords.Obj obj) {
        return this.render(x, y, obj.x, obj.y, obj.w, obj.h);
    }

    public CustomImages bind() {
        getMc().func_110434_K().func_110577_a(location);
        return this;
    }

    public String getStringLocation() {
        return stringLocation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}
