/*
 * Draws the dragon altar item from a prebuilt display list, using the altar tile's texture and
 * claiming every render type and helper. Each call pushes a matrix and shifts non-entity views
 * half a block on X and Z. It also turns on alpha blending before drawing.
 */
package su.ixneren.content.client.render.itemblock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.client.render.tile.RenderTileDragonAltar;
import su.ixneren.content.common.blocks.BlockDragonAltar;
import su.ixneren.content.common.blocks.ContentBlockRegistry;

public class RenderItemBlockDragonAltar implements IItemRenderer {

	BlockDragonAltar block;
	ResourceLocation texture;

	public RenderItemBlockDragonAltar(BlockDragonAltar block) {
		this.block = block;
		texture = RenderTileDragonAltar.TEXTURE;
	}

	@Override
	public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
		return true;
	}

	@Override
	public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
		GL11.glPushMatrix();

		if(type != IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(0.5f, 0f, 0.5f);
		}

		GL11.glEnable(GL11.GL_BLEND);
		// Sets separate color and alpha blend factors; the glBlendFunc call after it then sets
		// both to the plain source-alpha pair.
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// The display-list id is stored under the key dragon_altar and must be present before the
		// first draw.
		GL11.glCallList(ContentBlockRegistry.client_model_renderers.get("dragon_altar"));
		GL11.glPopMatrix();
	}

}
