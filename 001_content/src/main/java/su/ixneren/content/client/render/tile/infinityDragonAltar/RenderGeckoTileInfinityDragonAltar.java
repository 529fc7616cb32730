/*
 * Renders the infinity dragon altar. After the superclass draws the animated model, each stored
 * stack orbits above the block, spinning and bobbing with the game tick count. A camera-facing
 * panel is then drawn above the block in one of two modes, chosen by isAvailable: a cooldown view
 * that fills nine eye cells as the cooldown passes and shows the time left, or a view with one
 * cell per inventory slot holding the stored item or a placeholder eye. All panel sizes go through
 * HudRenderUtils.get with the shared divider. eyePos and lastUpdate live on the renderer instance,
 * so every altar drawn by it shares one eye cycle.
 */
package su.ixneren.content.client.render.tile.infinityDragonAltar;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.ForgeHooksClient;

import su.ixneren.content.client.render.ClientTickHandler;
import su.ixneren.content.client.render.tile.AnimatedTileRenderer;
import su.ixneren.content.common.tile.TileDragonAltar;
import su.ixneren.content.common.tile.TileInfinityDragonAltar;
import su.ixneren.dragons.entity.enums.DragonType;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.hud.HudRenderUtils;
import su.ixneren.lib.handlers.data.FormatUtils;

public class RenderGeckoTileInfinityDragonAltar extends AnimatedTileRenderer<TileInfinityDragonAltar> {

    /**
     * One instance reused by every render call, both for Forge's item hook and for the 3D block
     * fallback.
     */
    RenderBlocks renderBlocks = new RenderBlocks();
    /**
     * Placeholder eye textures; the constructor fills index 0 with the INFINITY element's
     * missing-eye image, and changeEyes cycles through this array.
     */
    MetaAsset[] eyes = new MetaAsset[1];
    /**
     * Index into eyes used for empty slots; changeEyes keeps it below eyes.length.
     */
    int eyePos = 0;
    /**
     * Value of ClientTickHandler.ticksInGame at the last eye change, truncated to long.
     */
    long lastUpdate = 0L;
    /**
     * Passed as the second argument to every HudRenderUtils.get call, so all panel measurements
     * share one scale.
     */
    public static final float divider = 6.0f;

    /**
     * Only the INFINITY constant matches, so one asset is written and j ends at 1, which is
     * exactly the array's length.
     */
    public RenderGeckoTileInfinityDragonAltar() {
        int j = 0;
        for (DragonType element : DragonType.values()) {
            if (element.equals(DragonType.INFINITY)) {
                eyes[j] = MetaAsset.of(
                    "metacontent",
                    "textures/hud/dragon_altar/eyes/" + element.getElementId() + "_eye_missing.png");
                j++;
            }
        }
    }

    @Override
    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float ticks) {
        TileInfinityDragonAltar altar = (TileInfinityDragonAltar) tileentity;
        // The model is drawn first; the matrix push that follows keeps the orbit transforms from
        // reaching the HUD drawn afterwards.
        super.func_147500_a(tileentity, x, y, z, ticks);
        glPushMatrix();
        glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // From here on, coordinates are relative to the block's corner.
        glTranslated(x, y, z);
        // Counts every filled slot, wherever it is.
        int items = 0;
        for (int i = 0; i < altar.func_70302_i_(); i++) {
            if (altar.func_70301_a(i) != null) items++;
        }
        // Sized to every slot, but the spacing below divides the circle only among filled slots.
        // With 4 items they get 90, 180, 270 and 360 degrees; empty slots take no angle.
        float[] angles = new float[altar.func_70302_i_()];
        // With no items this is Infinity, but no slot then receives it, so every angle stays 0.
        float anglePer = 360F / items;
        float totalAngle = 0.0F;
        for (int i = 0; i < angles.length; i++) {
            if (altar.func_70301_a(i) != null) angles[i] = (totalAngle += anglePer);
        }
        // Adds the partial tick to the whole-tick counter so motion is smooth between ticks; the
        // orbit turns one degree per tick.
        double time = ClientTickHandler.ticksInGame + ticks;
        for (int i = 0; i < altar.func_70302_i_(); i++) {
            glPushMatrix();

            // Half scale: the rotation axis sits at block coordinates (0.5, 1.25, 0.5), and the
            // (2.25, 0, 0.5) offset places each item about 1.15 blocks from that axis.
            glScalef(0.5f, 0.5f, 0.5f);
            glTranslatef(1f, 2.5f, 1f);
            glRotatef(angles[i] + (float) time, 0f, 1f, 0f);
            glTranslatef(2.25f, 0f, 0.5f);
            glRotatef(90f, 0f, 1f, 0f);
            // Bob of 0.15 half-scale units with a period of 10π ticks (about 31); the i*10 phase
            // offset keeps neighbouring items out of step.
            glTranslated(0, 0.15 * Math.sin((time + i * 10) / 5), 0);

            ItemStack stack = altar.func_70301_a(i);
            Minecraft mc = Minecraft.func_71410_x();
            if (stack != null) {
                // Binds one of two TextureMap sheets depending on whether the item is an
                // ItemBlock, so the fallback paths below read UVs from that sheet.
                mc.field_71446_o.func_110577_a(
                    stack.func_77973_b() instanceof ItemBlock ? TextureMap.field_110575_b : TextureMap.field_110576_c);
                glScalef(2f, 2f, 2f);
                // Forge's custom item renderer gets the first try, using a throwaway EntityItem at
                // the tile position; the built-in paths below draw the stack only when it returns
                // false.
                if (!ForgeHooksClient.renderEntityItem(
                    new EntityItem(
                        altar.func_145831_w(),
                        altar.field_145851_c,
                        altar.field_145848_d,
                        altar.field_145849_e,
                        stack),
                    stack,
                    0.0f,
                    0.0f,
                    altar.func_145831_w().field_73012_v,
                    mc.field_71446_o,
                    renderBlocks,
                    1)) {
                    // Cancels the doubling above for the built-in paths.
                    glScalef(0.5F, 0.5F, 0.5F);
                    // Blocks whose render type passes RenderBlocks.func_147739_a are drawn as 3D
                    // blocks; everything else goes to the flat icon loop.
                    if (stack.func_77973_b() instanceof ItemBlock && RenderBlocks.func_147739_a(
                        Block.func_149634_a(stack.func_77973_b())
                            .func_149645_b())) {
                        glScalef(0.5F, 0.5F, 0.5F);
                        // This translate and the scale before it are undone in reverse order after
                        // the draw, rather than with a matrix push.
                        glTranslatef(1f, 1.1f, 0f);
                        renderBlocks.func_147800_a(
                            Block.func_149634_a(stack.func_77973_b()),
                            stack.func_77960_j(),
                            1.0F);
                        glTranslatef(-1f, -1.1f, 0f);
                        glScalef(2.0f, 2.0f, 2.0f);
                    } else {
                        IIcon icon;
                        Color color;
                        float minU;
                        float maxU;
                        float minV;
                        float maxV;
                        int renderPass = 0;
                        // The do-while draws pass 0 even if getRenderPasses reports fewer than one
                        // pass; each pass tints its icon with the item's colour for that pass.
                        do {
                            icon = stack.func_77973_b()
                                .getIcon(stack, renderPass);
                            if (icon != null) {
                                color = new Color(
                                    stack.func_77973_b()
                                        .func_82790_a(stack, renderPass));
                                glColor3ub((byte) color.getRed(), (byte) color.getGreen(), (byte) color.getBlue());
                                minU = icon.func_94209_e();
                                maxU = icon.func_94212_f();
                                minV = icon.func_94206_g();
                                maxV = icon.func_94210_h();
                                // minU and maxU are passed swapped, which mirrors the icon
                                // horizontally; 0.0625 gives the sprite a thickness of 1/16.
                                ItemRenderer.func_78439_a(
                                    Tessellator.field_78398_a,
                                    maxU,
                                    minV,
                                    minU,
                                    maxV,
                                    icon.func_94211_a(),
                                    icon.func_94216_b(),
                                    0.0625F);
                                // Resets the tint so the next pass or slot is not coloured by this
                                // one.
                                glColor3f(1.0F, 1.0F, 1.0F);
                            }
                        } while (++renderPass < stack.func_77973_b()
                            .getRenderPasses(stack.func_77960_j()));
                    }
                }
            }
            glPopMatrix();
        }
        glPopMatrix();
        if (tileentity instanceof TileInfinityDragonAltar) {
            drawHud((TileInfinityDragonAltar) tileentity, x, y, z, ticks);
        }
    }

    /**
     * Picks the panel afresh on every frame, so it switches as soon as isAvailable changes.
     */
    public void drawHud(TileInfinityDragonAltar tile, double x, double y, double z, float ticks) {
        if (tile.isAvailable()) drawHudAvailable(tile, x, y, z, ticks);
        else drawHudDelay(tile, x, y, z, ticks);
    }

    /**
     * Draws the cooldown panel centred on the block, 2.165 blocks above its base; all GL
     * attributes and the matrix are saved and restored around it.
     */
    public void drawHudDelay(TileInfinityDragonAltar tile, double x, double y, double z, float ticks) {
        glPushMatrix();
        glPushAttrib(GL_ALL_ATTRIB_BITS);
        glNormal3f(0.0f, 1.0f, 0.0f);

        double xTranslate = x + 0.5;
        double yTranslate = y + 2.165;
        double zTranslate = z + 0.5;

        glTranslated(xTranslate, yTranslate, zTranslate);
        // Turns the panel by the negative camera yaw so it faces the viewer horizontally; the
        // translate pair after it cancels out, leaving the origin at the panel centre.
        glRotatef(-RenderManager.field_78727_a.field_78735_i, 0F, 1F, 0F);
        glTranslated(-xTranslate, -yTranslate, -zTranslate);
        glTranslated(xTranslate, yTranslate, zTranslate);

        float scale = 1.0F;
        float negativeScale = 0.02f * scale;

        // Negative x and y map the y-down panel coordinates into world space at 0.02 blocks per
        // unit; z stays positive.
        glScalef(-negativeScale, -negativeScale, negativeScale);
        glScalef(scale, scale, scale);

        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

        glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        glDisable(GL_LIGHTING);
        float width = HudRenderUtils.get(602, divider);
        float height = HudRenderUtils.get(291, divider);

        // A lightmap of 240, 240 draws the panel at full brightness, whatever the light at the
        // block.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
        RenderUtils.drawRect(
            0,
            0,
            width,
            height,
            MetaAsset.of("metacontent", "textures/hud/dragon_altar/background_delay.png"),
            PlaceType.CENTERED);

        {
            // Each small z shift moves a later layer off the plane beneath it so they don't
            // z-fight; matching shifts later return z to where it started.
            glTranslatef(0, 0, -0.01f);

            drawTitle(44, 80);

            RenderUtils.drawRectangleNoEdges(
                -HudRenderUtils.get(532, divider) / 2,
                HudRenderUtils.get(120, divider),
                HudRenderUtils.get(532, divider),
                HudRenderUtils.get(136, divider),
                HudRenderUtils.get(10, divider),
                Color.BLACK,
                0.5F,
                true);

            glTranslatef(0, 0, -0.01f);
            HudRenderUtils.drawText(
                0,
                HudRenderUtils.get(137, divider),
                "§7Будет снова доступен",
                0.36F,
                Color.WHITE,
                true,
                Minecraft.func_71410_x().field_71466_p,
                true);

            // Milliseconds left until lastSummon plus the cooldown; divided into whole seconds for
            // timeConverter below.
            long timeLeft = (tile.lastSummon + TileDragonAltar.COOLDOWN_MILLIS) - System.currentTimeMillis();
            HudRenderUtils.drawText(
                0,
                HudRenderUtils.get(163, divider),
                "§7через §d" + FormatUtils.timeConverter(timeLeft / 1000L),
                0.36F,
                Color.WHITE,
                true,
                Minecraft.func_71410_x().field_71466_p,
                true);

            glTranslatef(0, 0, 0.01f);

            // Elapsed fraction of the cooldown, scaled to the nine cells. At 50% this is 4.5:
            // cells 0–3 draw full (4.5 → 3.5 → 2.5 → 1.5 → 0.5), cell 4 draws at half width and
            // resets it to 0, and cells 5–8 stay dim.
            float completed = ((float) TileDragonAltar.COOLDOWN_MILLIS - timeLeft) / TileDragonAltar.COOLDOWN_MILLIS;
            completed *= 9;

            for (int i = 0; i < 9; i++) {
                float size = HudRenderUtils.get(54, divider);
                // (Размер блока * Количество блоков + Расстояние между блоками * (Количество блоков - 1)) / 2
                float startX = -(size * 9 + HudRenderUtils.get(2, divider) * (9 - 1)) / 2F;

                // Every cell first gets an eye at 30% alpha as its empty state; the full or
                // partial eye is layered over it.
                glColor4f(1, 1, 1, 0.3f);
                glTranslatef(0, 0, -0.01f);
                RenderUtils.drawRect(
                    startX + (size + HudRenderUtils.get(2, divider)) * i,
                    HudRenderUtils.get(192, divider),
                    size,
                    size,
                    eyes[0]);

                // A value of exactly 1.0 falls to the partial branch, which then draws at full
                // width.
                if (completed > 1.0f) {
                    completed--;
                    glColor4f(1, 1, 1, 1);
                    RenderUtils.drawRect(
                        startX + (size + HudRenderUtils.get(2, divider)) * i,
                        HudRenderUtils.get(192, divider),
                        size,
                        size,
                        eyes[0]);
                } else if (completed != 0) {
                    glColor4f(1, 1, 1, 1);
                    glTranslatef(0, 0, -0.01f);
                    // drawTexturedModalRect binds no texture, so the partial eye uses whichever
                    // texture is bound at this point.
                    drawTexturedModalRect(
                        startX + (size + HudRenderUtils.get(2, divider)) * i,
                        HudRenderUtils.get(192, divider),
                        0,
                        size,
                        size,
                        completed);
                    glTranslatef(0, 0, 0.01f);
                    completed = 0;
                }
                glTranslatef(0, 0, 0.01f);
            }
            glTranslatef(0, 0, 0.01f);
        }

        glEnable(GL_LIGHTING);
        glDisable(GL_BLEND);

        glPopAttrib();
        glPopMatrix();
    }

    /**
     * Uses the same billboard setup as drawHudDelay, 2.4 blocks up with a taller background, and
     * shows the placed count, the slot grid and an instruction line.
     */
    public void drawHudAvailable(TileInfinityDragonAltar tile, double x, double y, double z, float ticks) {
        glPushMatrix();
        glPushAttrib(GL_ALL_ATTRIB_BITS);
        glNormal3f(0.0f, 1.0f, 0.0f);

        double xTranslate = x + 0.5;
        double yTranslate = y + 2.4;
        double zTranslate = z + 0.5;

        glTranslated(xTranslate, yTranslate, zTranslate);
        glRotatef(-RenderManager.field_78727_a.field_78735_i, 0F, 1F, 0F);
        glTranslated(-xTranslate, -yTranslate, -zTranslate);
        glTranslated(xTranslate, yTranslate, zTranslate);

        float scale = 1.0F;
        float negativeScale = 0.02f * scale;

        glScalef(-negativeScale, -negativeScale, negativeScale);
        glScalef(scale, scale, scale);

        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

        glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        glDisable(GL_LIGHTING);
        float width = HudRenderUtils.get(496, divider);
        float height = HudRenderUtils.get(361, divider);

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
        RenderUtils.drawRect(
            0,
            0,
            width,
            height,
            MetaAsset.of("metacontent", "textures/hud/dragon_altar/background.png"),
            PlaceType.CENTERED);

        glTranslatef(0, 0, -0.01f);
        RenderUtils.drawRectangleNoEdges(
            -HudRenderUtils.get(426, divider) / 2,
            HudRenderUtils.get(120, divider),
            HudRenderUtils.get(426, divider),
            HudRenderUtils.get(167, divider),
            HudRenderUtils.get(10, divider),
            Color.BLACK,
            0.5F,
            true);

        // The placed count is func_70302_i_() minus getFreeSlots().
        HudRenderUtils.drawText(
            0,
            HudRenderUtils.get((float) 137.2, divider),
            "§dРазмещено §e" + (tile.func_70302_i_() - tile.getFreeSlots()) + " §dиз §e" + tile.func_70302_i_() + " §dглаз",
            0.36F,
            Color.WHITE,
            true,
            Minecraft.func_71410_x().field_71466_p,
            true);

        // drawEyes also advances the placeholder cycle through changeEyes.
        drawEyes(tile, ticks);

        HudRenderUtils.drawText(
            0,
            HudRenderUtils.get((float) 305.2, divider),
                "§7Нажми §eПКМ §7для §dразмещения",
            0.36F,
            Color.WHITE,
            true,
            Minecraft.func_71410_x().field_71466_p,
            true);

        drawTitle((float) 44.6, 80);

        glEnable(GL_LIGHTING);
        glDisable(GL_BLEND);

        glPopAttrib();
        glPopMatrix();
    }

    /**
     * Lays out 54-unit cells with 3-unit gaps, centred for seven columns. Slots 0–6 fill the first
     * row; from slot 7 on, cells drop one row (57 units) and start one column in, so slot 7 sits
     * under slot 1. With 14 slots, slot 13 lands one column past the end of the top row.
     */
    public void drawEyes(TileInfinityDragonAltar tile, float ticks) {
        changeEyes();

        float startX = -(HudRenderUtils.get(54, divider) * 7 + HudRenderUtils.get(3, divider) * (7 - 1)) / 2F;
        float startY = HudRenderUtils.get(166, divider);

        // Reads inventorySlots directly, so that array must hold at least func_70302_i_() entries.
        for (int i = 0; i < tile.func_70302_i_(); i++) {
            boolean nextRow = i >= 7;
            drawEye(
                nextRow
                    ? startX + HudRenderUtils.get(54 + 3, divider) + (i - 7) * HudRenderUtils.get(54 + 3, divider)
                    : startX + i * HudRenderUtils.get(54 + 3, divider),
                nextRow ? startY + HudRenderUtils.get(54 + 3, divider) : startY,
                tile.inventorySlots[i]);
        }
    }

    /**
     * Draws the title in two lines. The second line is drawn twice: first as a dark copy offset 3
     * units right and down, then in orange, nudged forward over it, which gives a drop shadow.
     */
    public void drawTitle(float firstTextYPos, float secondTextYPos) {
        HudRenderUtils.drawText(
            0,
            HudRenderUtils.get(firstTextYPos, divider),
            "Алтарь для",
            0.5F,
            Color.WHITE,
            true,
            Minecraft.func_71410_x().field_71466_p,
            true);
        HudRenderUtils.drawText(
            HudRenderUtils.get(3, divider),
            HudRenderUtils.get(secondTextYPos, divider) + HudRenderUtils.get(3, divider),
            "призыва инфинити дракона",
            0.5F,
            Color.decode("#2A2A00"),
            true,
            Minecraft.func_71410_x().field_71466_p,
            false);
        glTranslatef(0, 0, -0.01f);
        HudRenderUtils.drawText(
            0,
            HudRenderUtils.get(secondTextYPos, divider),
            "призыва инфинити дракона",
            0.5F,
            Color.decode("#FFAA00"),
            true,
            Minecraft.func_71410_x().field_71466_p,
            false);
        glTranslatef(0, 0, 0.01f);
    }

    /**
     * Advances eyePos once more than 15 ticks have passed since the last change, wrapping to 0 at
     * the end of eyes. With the single entry the constructor creates, eyePos+1 < 1 is false, so
     * eyePos stays 0 and only lastUpdate moves.
     */
    public void changeEyes() {
        int delay = 15;
        double time = ClientTickHandler.ticksInGame;
        if (lastUpdate + delay < time) {
            if (eyePos + 1 < eyes.length) {
                eyePos++;
            } else {
                eyePos = 0;
            }
            lastUpdate = (long) time;
        }
    }

    /**
     * A filled slot gets a faint pink backing at 0.2 alpha plus the item icon scaled by size/16,
     * so a 16-pixel item fills the cell. An empty slot gets the current placeholder eye, darkened
     * by a black overlay at 0.2. The z shifts balance, leaving the matrix as it was found.
     */
    public void drawEye(float x, float y, ItemStack stack) {
        float size = HudRenderUtils.get(54, divider);
        glTranslatef(0, 0, -0.01f);
        if (stack != null) {
            RenderUtils.drawColoredRectWidthHeight(x, y, size, size, Color.decode("#FF55FF"), 0.2F);
            drawHudItem(stack, x, y, HudRenderUtils.get(54, divider) / 16F);
        } else {
            glColor4f(1F, 1F, 1F, 1F);
            RenderUtils.drawRect(x, y, size, size, eyes[eyePos], PlaceType.DEFAULT);
            glTranslatef(0, 0, -0.01f);
            RenderUtils.drawColoredRectWidthHeight(x, y, size, size, new Color(0, 0, 0), 0.2F);
            glTranslatef(0, 0, 0.01f);
        }
        glTranslatef(0, 0, 0.01f);
    }

    /**
     * Shifts 28.13 units along z only for the item draw and then shifts back, so the offset does
     * not carry into later layers.
     */
    public void drawHudItem(ItemStack stack, float x, float y, float scale) {
        glTranslatef(0, 0, -28.13F);
        RenderUtils.drawGuiItem(stack, x, y, scale);
        glTranslatef(0, 0, 28.13F);
    }

    /**
     * Draws the left widthFillPercentage fraction of a quad, with U cut to match, so the texture
     * is cropped rather than squeezed. With width 9 and 0.5, the right edge is at x + 4.5 and U is
     * 0.5. drawHudDelay passes a fraction of at most 1.
     */
    public void drawTexturedModalRect(float x, float y, float z, float width, float height, float widthFillPercentage) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x + 0, y + height, z, 0, 1);// left bottom
        tessellator.func_78374_a(x + width * widthFillPercentage, y + height, z, 1F * widthFillPercentage, 1);// right
                                                                                                              // bottom
        tessellator.func_78374_a(x + width * widthFillPercentage, y + 0, z, 1F * widthFillPercentage, 0);// right top
        tessellator.func_78374_a(x + 0, y + 0, z, 0, 0);// left top
        tessellator.func_78381_a();
    }
}
