/*
 * Draws an advanced experimental workbench tile through the shared animated renderer. When the
 * tile has a selected recipe, it then floats that recipe's item above the tile. The item bobs on a
 * sine wave, turns one degree per tick, and is scaled and raised by the recipe's own values.
 */
package su.ixneren.content.contest.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.client.render.tile.AnimatedTileRenderer;
import su.ixneren.content.contest.tile.TileAdvExperimentalWorkbench;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;

public class RenderTileAdvWorkbench extends AnimatedTileRenderer<TileAdvExperimentalWorkbench> {

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        // Any other tile type is ignored, so the cast below cannot fail.
        if (!(tileEntity instanceof TileAdvExperimentalWorkbench)) return;
        TileAdvExperimentalWorkbench tile = (TileAdvExperimentalWorkbench) tileEntity;
        render(
                tile,
                x,
                y,
                z,
                partialTicks
        );
        final WBRecipe recipe = tile.getSelected();
        // With no selected recipe, only the base model is drawn and no matrix is pushed.
        if (recipe == null) return;
        GL11.glPushMatrix();
        float time = Minecraft.func_71410_x().field_71451_h.field_70173_aa + partialTicks;
        // Time is wrapped at 32767, divided by 16 and fed to the sine, then multiplied by 0.05 and
        // the recipe scale. With scale 2, the item bobs up to 0.1 blocks either way.
        float offsetY = MathHelper.func_76126_a((time % 32767.0f) / 16.0f) * 0.050f * recipe.getScale();
        GL11.glTranslatef((float) x + 1.0f, (float) y + 1.25f + offsetY + recipe.getY(), (float) z + 1.0f);
        // Time modulo 360 is used as degrees about the vertical axis, giving one full turn every
        // 360 ticks.
        GL11.glRotatef(time % 360.0f, 0.0f, 1.25f, 0.0f);
        GL11.glScalef(recipe.getScale(), recipe.getScale(), recipe.getScale());
        EntityItem itemRender = tile.getSelected().getClientEntityItem(tile.func_145831_w());
        RenderManager.field_78727_a.func_147940_a(itemRender, 0, 0, 0, 0, 0);
        GL11.glScalef(1.0f / recipe.getScale(), 1.0F / recipe.getScale(), 1.0F / recipe.getScale());
        GL11.glPopMatrix();
    }
}
