/*
 * Draws a full-screen modal that shows a received item as a card over a rarity-coloured backdrop,
 * with rotating rays and a pulsing prompt. It plays a sound once, when built. Each draw call both
 * renders and advances the animation state held in the fields: the ray angle steps on a 50 ms
 * clock and the prompt opacity on a 10 ms clock, so the speed follows elapsed time as long as
 * frames come at least that often. drawRays binds the ray texture and hands the quad to
 * drawBoundTexture, which draws whatever texture is bound. close leaves the modal for the screen's
 * previousGui.
 */
package su.ixneren.content.contest.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.AssetHandler;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.api.gui.components.modal.IModalPane;
import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.utils.EnumMetaRarity;
import su.ixneren.lib.utils.data.MetaPair;

public class RecipeCompleteModalPane extends MetaModalPane {
    /**
     * Last time the ray angle advanced. It starts at 0, so the first draw advances at once.
     */
    private long time;
    /**
     * Last time the prompt opacity moved; it starts at 0 like time.
     */
    private long animationTime;

    /**
     * Ray angle in degrees, shared by every drawRays call in a frame.
     */
    private float rotation = 0;
    private float animationOpacity = 1.0f;
    /**
     * Direction of the opacity pulse. It starts false, so the prompt first fades down from 1.0.
     */
    private boolean increase;

    private final ItemStack item;
    private final EnumMetaRarity rarity;
    /**
     * Only compared against 1: above it, the drawn name gets an x suffix, and the number in it
     * comes from the item's field_77994_a, not from this value.
     */
    int modifier = 1;

    public RecipeCompleteModalPane(GuiScreenMeta currentScreen, int layer, IModalPane previousPane, ItemStack item, EnumMetaRarity rarity) {
        super(currentScreen, layer, 0, 0);
        this.previousPane = previousPane;
        this.item = item;
        this.rarity = rarity;
        // The sound plays once, when the pane is built, not on each draw.
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("metalib:buy"), 1.0F));
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {
        GL11.glPushMatrix();
        // Shifts everything in depth: to 300 when this is the screen's current modal pane, and to
        // 199 otherwise.
        GL11.glTranslatef(0,0, currentScreen.getCurrentModalPane() == this ? 300 : 199);
        // Backdrop layers, in order: an 80% black dim, the rarity gradient at 0.7, then the radial
        // texture tinted in the rarity colour at half alpha.
        RenderUtils.drawColoredRect(0, 0, currentScreen.field_146294_l, currentScreen.field_146295_m, Color.BLACK, 0.8f);

        MetaPair<Color, Color> colors = rarity.getBackgroundColors();
        RenderUtils.drawGradientRect(0, 0, 0, currentScreen.field_146294_l, currentScreen.field_146295_m, colors.getFirst().getRGB(), colors.getSecond().getRGB(),0.7f);

        Color radialColor = rarity.getRadialColor();

        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glColor4f(radialColor.getRed() / 255f, radialColor.getGreen() / 255f, radialColor.getBlue() / 255f, 0.5f);
        RenderUtils.drawRect(0, 0, currentScreen.field_146294_l, currentScreen.field_146295_m, MetaAsset.of(
                "metadonate",
                "textures/gui/cases/radial.png"
        ));
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glPopMatrix();

        float centerX = (float) currentScreen.field_146294_l / 2;
        float centerY = (float) currentScreen.field_146295_m / 2;

        // Wraps once the angle passes 360. At 0.6 degrees per 50 ms step, a full turn takes 600
        // steps, about 30 seconds.
        if (rotation > 360) rotation = 0;
        if (System.currentTimeMillis() > time + 50) {
            rotation += 0.6f;
            time = System.currentTimeMillis();
        }


        // Legendary items get two ray layers, one at half speed with opacity 0.05 and one at full
        // speed with 0.07; every other rarity gets one full-speed layer at 0.05.
        if (rarity == EnumMetaRarity.LEGENDARY) {
            drawRays(centerX, centerY, 0.5f, 0.05);
            drawRays(centerX, centerY, 1f, 0.07);
        }else {
            drawRays(centerX, centerY, 1f, 0.05);
        }


        // The card is a 300 by 300 scaled square centred on the screen centre, so its top-left
        // corner is 150 scaled units up and left of it.
        float cardBodyX = centerX - ScaleManager.get(150);
        float cardBodyY = centerY - ScaleManager.get(150);

        RenderUtils.drawBlackCard(cardBodyX, cardBodyY, ScaleManager.get(300), ScaleManager.get(300), 0.7f, ScaleManager.get(10));

        // The item is drawn 160 scaled units wide, centred horizontally and 29 below the card top.
        RenderUtils.drawGuiItem(item, centerX - ScaleManager.get(160) / 2f, cardBodyY + ScaleManager.get(29), ScaleManager.get(160), ScaleManager.get(160));

        // Dark strip behind the rarity banner. It starts 16 in from the banner's left edge and,
        // being 249 wide, ends at the banner's right edge (-132.5 + 16 + 249 = 132.5 in unscaled
        // units).
        RenderUtils.drawColoredRectWidthHeight(
                centerX - ScaleManager.get(265)/2f + ScaleManager.get(16),
                centerY - ScaleManager.get(184) + ScaleManager.get(24),
                ScaleManager.get(249),
                ScaleManager.get(32),
                Color.decode("#2A2A00"),
                0.6f
        );

        RenderUtils.drawRectangleNoEdges(
                centerX - ScaleManager.get(265)/2f,
                centerY - ScaleManager.get(184),
                ScaleManager.get(265),
                ScaleManager.get(48), ScaleManager.get(8),
                rarity.getColor(),
                1.0f,
                true
        );

        Color shadow = new Color(63,63,63,178);
        // Rarity name, centred in the banner 10 scaled units below its top.
        CustomFontRenderer.drawShadowText(
                FontTypes.minecraftRus,
                rarity.getName().getSingleName(),
                centerX,
                centerY - ScaleManager.get(184) + ScaleManager.get(10),
                ScaleManager.get(24), Color.WHITE.getRGB(),
                shadow.getRGB(),
                ScaleManager.get(3), ScaleManager.get(3),
                PlaceType.CENTERED
        );

        String itemDisplayName = item.func_82833_r();
        String displayName = modifier > 1 ? itemDisplayName + " x" + item.field_77994_a : itemDisplayName;

        // When the split yields a non-empty second part, the name is drawn as two lines of size
        // 24, at 205 and 241 below the card top; otherwise it is one line of size 28 at 221.
        MetaPair<String, String> name = WorkbenchUtils.splitItemName(displayName);

        if (!name.getSecond().isEmpty()) {
            CustomFontRenderer.drawShadowText(
                    FontTypes.minecraftRus,
                    name.getFirst(),
                    centerX,
                    cardBodyY + ScaleManager.get(205), ScaleManager.get(24),
                    Color.WHITE.getRGB(),
                    Color.decode("#3F3F3F").getRGB(), ScaleManager.get(3), ScaleManager.get(3),
                    PlaceType.CENTERED
            );

            CustomFontRenderer.drawShadowText(
                    FontTypes.minecraftRus,
                    name.getSecond(),
                    centerX,
                    cardBodyY + ScaleManager.get(241), ScaleManager.get(24),
                    Color.WHITE.getRGB(),
                    Color.decode("#3F3F3F").getRGB(), ScaleManager.get(3), ScaleManager.get(3),
                    PlaceType.CENTERED
            );
        }else {
            CustomFontRenderer.drawShadowText(
                    FontTypes.minecraftRus,
                    name.getFirst(),
                    centerX,
                    cardBodyY + ScaleManager.get(221), ScaleManager.get(28),
                    Color.WHITE.getRGB(),
                    Color.decode("#3F3F3F").getRGB(), ScaleManager.get(3), ScaleManager.get(3),
                    PlaceType.CENTERED
            );
        }



        // A grey copy is offset 9 right and down and drawn first, so the white copy over it reads
        // as a shadow. The prompt below uses the same trick with an offset of 4.
        CustomFontRenderer.drawString(
                FontTypes.minecraftFive,
                "ПОЛУЧЕНО:",
                centerX + ScaleManager.get(9), centerY - ScaleManager.get(282) + ScaleManager.get(9), ScaleManager.get(64), Color.decode("#3F3F3F").getRGB(), PlaceType.CENTERED
        );
        CustomFontRenderer.drawString(
                FontTypes.minecraftFive,
                "ПОЛУЧЕНО:",
                centerX, centerY - ScaleManager.get(282), ScaleManager.get(64), Color.WHITE.getRGB(), PlaceType.CENTERED
        );

        // Moves the opacity by 0.008 at most once per 10 ms, so a sweep between 1.0 and 0.6 takes
        // 50 steps, at least half a second.
        if (System.currentTimeMillis() > animationTime + 10) {
            float value = 0.008f;
            animationOpacity += increase ? value : -value;
            animationTime = System.currentTimeMillis();
        }

        // Clamps and reverses at the ends: reaching 1.0 starts fading down and reaching 0.6 starts
        // fading up, so the prompt never drops below 60% opacity.
        if (animationOpacity >= 1.0f) {
            animationOpacity = 1.0f;
            increase = false;
        } else {
            if (animationOpacity <= 0.6f) {
                animationOpacity = 0.6f;
                increase = true;
            }
        }

        // Alpha is 255 times the opacity, so it ranges from 153 to 255.
        Color textColor = new Color(255, 255, 255, (int)(255 * animationOpacity));
        Color shadowColor = new Color(63, 63, 63, (int)(255 * animationOpacity));

        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Нажми, чтобы продолжить", centerX + ScaleManager.get(4), centerY + ScaleManager.get(190) + ScaleManager.get(4), ScaleManager.get(28), shadowColor.getRGB(), PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Нажми, чтобы продолжить", centerX, centerY + ScaleManager.get(190), ScaleManager.get(28), textColor.getRGB(), PlaceType.CENTERED);

        // Pops the depth shift before the parent draws, so super.draw runs untranslated and with
        // its background off.
        GL11.glPopMatrix();

        super.draw(mouseX, mouseY, false);
    }

    /**
     * Returns to the screen's previousGui, not to the previousPane stored in the constructor.
     */
    public void close() {
        Minecraft.func_71410_x().func_147108_a(currentScreen.previousGui);
    }

    public void drawRays(float centerX, float centerY, float rotationMultiplier, double opacity) {
        // Rotates about the screen centre by moving the origin there, turning around the z axis
        // and moving it back. The angle is the shared rotation times the multiplier.
        GL11.glPushMatrix();
        // This alpha tints the ray texture and gives each layer its faint opacity.
        GL11.glColor4d(1.0F, 1.0F, 1.0F, opacity);
        GL11.glTranslatef(centerX, centerY, 0);
        GL11.glRotatef(rotation * rotationMultiplier, 0, 0, 1);
        GL11.glTranslatef(-centerX, -centerY, 0);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(AssetHandler.RAYS.getLocation());
        // A 2200 scaled-unit square centred on the screen centre, drawn with the texture bound
        // just above.
        drawBoundTexture(centerX - ScaleManager.get(2200) / 2f, centerY - ScaleManager.get(2200) / 2f, ScaleManager.get(2200), ScaleManager.get(2200));

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }


    /**
     * Draws the currently bound texture stretched over the given rectangle, so callers must bind a
     * texture first, as drawRays does.
     */
    public static void drawBoundTexture(float x, float y, float width, float height) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0f);

        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);

        // Standard alpha blending for colour. Source alpha is written as is.
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

        // Repeat wrapping and linear filtering are set on the bound texture object, so they stay
        // on it after this call.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

        RenderUtils.drawTexturedQuadFit(0, 0, width, height, 0);

        GL11.glPopMatrix();
    }

    /**
     * Set after construction; only values above 1 change the drawn name.
     */
    public void setModifier(int modifier) {
        this.modifier = modifier;
    }
}
