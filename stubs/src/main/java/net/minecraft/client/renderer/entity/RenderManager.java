// Stand-in for Minecraft 1.7.10's RenderManager: the view yaw renderers face, and entity rendering, which draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();

    public float field_78735_i;

    /** renderEntityWithPosYaw: nothing is drawn; true when there was an entity to render. */
    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        return entity != null;
    }
}
