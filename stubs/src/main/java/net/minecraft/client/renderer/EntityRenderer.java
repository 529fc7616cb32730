// Stand-in for Minecraft 1.7.10's EntityRenderer: the lightmap switches, and the host's frame (func_78480_b) that
// renders the client world's tiles, routes queued mouse input, draws the HUD and the open screen.
package net.minecraft.client.renderer;

import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.ForgeHooksClient;

public class EntityRenderer {
    private final Minecraft mc;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
    }

    /** disableLightmap */
    public void func_78483_a(double partialTicks) {
    }

    /** enableLightmap */
    public void func_78463_b(double partialTicks) {
    }

    /** One frame (updateCameraAndRender). */
    public void func_78480_b(float partialTicks) {
        // Unlike the game's frame, which renders terrain, entities and the camera, this stub draws
        // only tile entities that have a special renderer, placed relative to the view entity.
        if (mc.field_71466_p != null) mc.field_71466_p.clearDrawnStrings();
        if (mc.field_71441_e != null) {
            Entity view = mc.field_71451_h != null ? mc.field_71451_h : mc.field_71439_g;
            double vx = view != null ? view.field_70165_t : 0, vy = view != null ? view.field_70163_u : 0, vz = view != null ? view.field_70161_v : 0;
            for (Object o : mc.field_71441_e.field_147482_g.toArray()) {
                TileEntity tile = (TileEntity) o;
                if (TileEntityRendererDispatcher.field_147556_a.func_147546_a(tile) != null)
                    TileEntityRendererDispatcher.field_147556_a.func_147549_a(tile, tile.field_145851_c - vx, tile.field_145848_d - vy, tile.field_145849_e - vz, partialTicks);
            }
        }
        while (Mouse.next()) {
            if (ForgeHooksClient.postMouseEvent()) continue;
            if (mc.field_71462_r != null) mc.field_71462_r.func_146274_d();
        }
        GuiScreen screen = mc.field_71462_r;
        if (mc.field_71456_v != null) mc.field_71456_v.func_73830_a(partialTicks, screen != null, Mouse.getX(), Mouse.getY());
        if (screen != null) screen.func_73863_a(Mouse.getX(), Mouse.getY(), partialTicks);
    }
}
