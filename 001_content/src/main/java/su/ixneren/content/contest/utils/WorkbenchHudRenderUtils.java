/*
 * Draws HUD text with a dark offset shadow, and a bevelled frame built from coloured rectangles;
 * drawText wraps its transforms in push and pop, and drawLevelFrame reverses its own Z shift.
 */
package su.ixneren.content.contest.utils;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.utils.ChatMessageUtils;

public class WorkbenchHudRenderUtils {

    public static void drawText(float x, float y, String text, float scale, Color color, boolean centered, FontRenderer fontRenderer) {
        GL11.glPushMatrix();
        {
            // When centered, x moves left by half of the scaled value fontRenderer returns for the
            // text; a value of 40 at scale 0.5 shifts it 10 units.
            GL11.glTranslatef(
                x - (centered ? (fontRenderer.func_78256_a(text) * scale / 2) : 0),
                y,
                -0.01f
            );

            Color shadow = new Color(42, 42, 42);

            // The shadow pass is offset half a unit right and down, draws the text after
            // ChatMessageUtils.stripColors in fixed grey (42,42,42), and prints but swallows any
            // exception so the main pass still runs.
            GL11.glTranslatef(0.5f, 0.5f, 0f);
            {
                GL11.glPushMatrix();
                {
                    GL11.glScalef(scale, scale, 1f);

                    try {
                        fontRenderer.func_78276_b(ChatMessageUtils.stripColors(text), 0, 0, (shadow).getRGB());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                GL11.glPopMatrix();
            }
            // The inner push and pop cover only the scale, so the half-unit offset is undone by
            // hand before the main text is drawn a further 0.01 along negative Z.
            GL11.glTranslatef(-0.5f, -0.5f, 0f);
            GL11.glTranslatef(0, 0, -0.01f);
            {
                GL11.glPushMatrix();
                {
                    GL11.glScalef(scale, scale, 1f);
                    fontRenderer.func_78276_b(text, 0, 0, color.getRGB());

                }

                GL11.glPopMatrix();
            }
        }
        GL11.glPopMatrix();
    }

    public static void drawLevelFrame(float x, float y, float width, float height, float divider) {
        // Border thickness is 5/divider, so divider 5 gives 1 unit, while divider 0 gives float
        // infinity rather than an exception; with x=0, y=0, width 20, height 10 and divider 5, the
        // black bars cover rows 0..1 and 9..10 and columns 0..1 and 19..20.
        float size = 5 / divider;
        RenderUtils.drawColoredRect(x, y, x + width, y + size, Color.BLACK, 1f);

        RenderUtils.drawColoredRect(x, y + height - size, x + width, y + height, Color.BLACK, 1f);

        RenderUtils.drawColoredRect(x, y + size, x + size, y + height - size, Color.BLACK, 1f);

        RenderUtils.drawColoredRect(x + width - size, y + size, x + width, y + height - size, Color.BLACK, 1f);

        float subSize = 5 / divider;
        // Inside the border, darker strips one subSize wide run down the right and along the
        // bottom with final argument 0.4f, opposite the white strips on the top and left.
        RenderUtils.drawColoredRect(x + width - size - subSize, y + size, x + width - size, y + height - size, Color.BLACK, 0.4f);
        RenderUtils.drawColoredRect(x + size, y + height - size - subSize, x + width - size - subSize, y + height - size, Color.BLACK, 0.4f);

        // The white strips are drawn 0.01 along negative Z, and the shift is reversed afterwards
        // so the caller's transform is left unchanged.
        GL11.glTranslatef(0, 0, -0.01f);
        RenderUtils.drawColoredRect(x + size, y + size, x + width - size, y + size + subSize, Color.WHITE, 0.2f);
        RenderUtils.drawColoredRect(x + size, y + size + subSize, x + size + subSize, y + height - size, Color.WHITE, 0.2f);
        GL11.glTranslatef(0, 0, 0.01f);
    }
}
