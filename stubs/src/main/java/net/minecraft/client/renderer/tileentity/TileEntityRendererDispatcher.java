// Stand-in for Minecraft 1.7.10's TileEntityRendererDispatcher: the tile class -> renderer bindings (filled by
// ClientRegistry), looked up through superclasses, and rendering a tile with its renderer.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> field_147559_m = new HashMap<>();

    /** getSpecialRendererByClass: the renderer bound to the class or its nearest bound superclass. */
    public TileEntitySpecialRenderer func_147547_b(Class<?> tileClass) {
        for (Class<?> c = tileClass; c != null && TileEntity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            TileEntitySpecialRenderer renderer = field_147559_m.get(c);
            if (renderer != null) return renderer;
        }
        return null;
    }

    /** getSpecialRenderer */
    public TileEntitySpecialRenderer func_147546_a(TileEntity tile) {
        return tile == null ? null : func_147547_b(tile.getClass());
    }

    /** renderTileEntityAt: draws the tile with its renderer, if it has one. */
    public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer renderer = func_147546_a(tile);
        if (renderer != null) renderer.func_147500_a(tile, x, y, z, partialTicks);
    }
}
