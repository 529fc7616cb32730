/*
 * Draws a ring of small cubes that orbit a point, each bobbing and tumbling over client time read
 * from ClientTickHandler. renderSpinningCubes calls itself with repeat lowered by one until repeat
 * reaches zero. A call with repeat equal to origRepeat therefore draws origRepeat + 1 passes: one
 * opaque pass at the current time, and faded passes set 1.3 ticks further back each, which form a
 * trail.
 */
package su.ixneren.content.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.client.render.ClientTickHandler;

public class ModelSpinningCubes extends ModelBase {
	ModelRenderer spinningCube;

	public ModelSpinningCubes() {
		spinningCube = new ModelRenderer(this, 42, 0);
		spinningCube.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 1);
		spinningCube.func_78793_a(0.0F, 0.0F, 0.0F);
		spinningCube.func_78787_b(64, 64);
	}

	public void renderSpinningCubes(int cubes, int repeat, int origRepeat) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);

		float modifier = 6.0F;
		float rotationModifier = 0.2F;
		float radiusBase = 0.35F;
		float radiusMod = 0.05F;

		// Each step below origRepeat moves this pass 1.3 ticks into the past; for example, repeat
		// 2 of 5 uses ticks minus 3.9.
		double ticks = ClientTickHandler.ticksInGame
				+ ClientTickHandler.partialTicks
				- 1.3D * (origRepeat - repeat);
		// This is integer division, so 7 cubes sit 51 degrees apart, not 51.43. cubes must be
		// positive, because 360 / 0 throws ArithmeticException.
		float offsetPerCube = 360 / cubes;

		GL11.glPushMatrix();
		GL11.glTranslatef(-0.025F, 0.85F, -0.025F);
		for (int i = 0; i < cubes; i++) {
			float offset = offsetPerCube * i;
			// The cast truncates the angle to whole degrees; at 100 ticks, 100 / 0.2 % 360 gives
			// 140, and this cube's offset is added to that.
			float deg = (int) (ticks / rotationModifier % 360.0D + offset);
			float rad = deg * 3.1415927F / 180.0F;
			float radiusX = (float) (radiusBase + radiusMod
					* Math.sin(ticks / modifier));
			float radiusZ = (float) (radiusBase + radiusMod
					* Math.cos(ticks / modifier));
			float x = (float) (radiusX * Math.cos(rad));
			float z = (float) (radiusZ * Math.sin(rad));
			float y = (float) Math.cos((ticks + 50 * i) / 5.0D) / 10.0F;
			GL11.glPushMatrix();
			GL11.glTranslatef(x, y, z);
			float xRotate = (float) Math.sin(ticks * rotationModifier) / 2.0F;
			float yRotate = (float) Math.max(0.60000002384185791D,
					Math.sin(ticks * (rotationModifier / 2.0F)) / 2.0D + 0.5D);
			float zRotate = (float) Math.cos(ticks * rotationModifier) / 2.0F;
			GL11.glRotatef(deg, xRotate, yRotate, zRotate);
			if (repeat < origRepeat) {
				// Trail alpha falls with repeat: repeat 2 of 5 gives 0.16, and the last pass, at
				// repeat 0, gets alpha 0.
				GL11.glColor4f(0.95686275F, 0.011764706F, 0.9882353F, (float) repeat
						/ origRepeat * 0.4F);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glDisable(GL11.GL_ALPHA_TEST);
			} else {
				GL11.glColor4f(0.95686275F, 0.011764706F, 0.9882353F, 1.0F);
			}
			int light = 15728880;
			// 15728880 splits into 240 for lightmapX and 240 for lightmapY.
			int lightmapX = light % 65536;
			int lightmapY = light / 65536;
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lightmapX,
					lightmapY);

			spinningCube.func_78785_a(0.0625F);

			if (repeat < origRepeat) {
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_ALPHA_TEST);
			}

			GL11.glPopMatrix();
		}

		GL11.glPopMatrix();

		GL11.glEnable(GL11.GL_TEXTURE_2D);

		if (repeat != 0)
			renderSpinningCubes(cubes, repeat - 1, origRepeat);
	}
}
