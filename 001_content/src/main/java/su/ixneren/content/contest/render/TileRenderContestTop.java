/*
 * Draws a floating contest leaderboard as a full-bright, blended hologram. Position, rotation and
 * scale come from the tile. The table is built once per tile and cached on it. After drawing, it
 * is handed the hologram's world placement so hover tracing can update the highlighted row. With
 * the bilateral flag set, a second copy is drawn facing the other way. A plain block model is
 * added only when a static flag allows it.
 */
package su.ixneren.content.contest.render;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.contest.block.BlockContestTop;
import su.ixneren.content.contest.tile.TileContestTop;
import su.ixneren.content.contest.utils.ContestUtils;
import su.ixneren.content.contest.utils.TableRenderUtils;
import su.ixneren.lib.api.fonts.PlaceType;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class TileRenderContestTop extends TileEntitySpecialRenderer {

    // When true, the table's hover boxes are drawn after the hologram transform is popped.
    public static boolean SHOW_BOXES = false;
    final ResourceLocation texture = Minecraft.func_71410_x().field_71446_o.func_130087_a(0);
    final RenderBlocks renderer = new RenderBlocks();
    // Table width in table units, also halved to centre the tracing origin horizontally.
    static final float WIDTH = 300f;
    private static final float BILATERAL_SEPARATION = -1;

    public void func_147500_a(TileEntity tile, double posX, double posY, double posZ, float partialTicks) {
        if (!(tile instanceof TileContestTop)) return;
        renderHologram((TileContestTop) tile, posX, posY, posZ);
        // The hologram is always attempted, but the block model only when BlockContestTop's static
        // flag is set.
        if (!BlockContestTop.SHOW_CONTEST_BLOCK_TOP) return;
        renderBlock(tile.func_145838_q(), posX, posY, posZ);
    }

    private void renderHologram(TileContestTop tile, double posX, double posY, double posZ) {
        // Blocks per table unit: 0.025 times the tile scale. At scale 1, the 300-unit table spans
        // 7.5 blocks.
        double unscale = 0.025 * tile.getScale();
        // World coordinates plus offsets, used only for hover tracing; drawing below uses the
        // render-relative position instead.
        double tx = tile.field_145851_c + tile.getXOffset(),
                ty = tile.field_145848_d + tile.getYOffset(),
                tz = tile.field_145849_e + tile.getZOffset();
        GL11.glPushMatrix();
        GL11.glTranslated(posX + tile.getXOffset(), posY + tile.getYOffset(), posZ + tile.getZOffset());
        GL11.glRotatef(tile.getXRotation(), 1f, 0f, 0f);
        GL11.glRotatef(tile.getYRotation(), 0f, 1f, 0f);
        GL11.glRotatef(tile.getZRotation(), 0f, 0f, 1f);
        // X and Y are negated so the table's downward-growing layout ends up upright, in the same
        // way as name-tag rendering.
        GL11.glScaled(-unscale, -unscale, unscale);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_LIGHTING);
        // The current lightmap coordinates are saved so they can be restored after the full-bright
        // draw.
        float lastBrightnessX = OpenGlHelper.lastBrightnessX;
        float lastBrightnessY = OpenGlHelper.lastBrightnessY;
        RenderHelper.func_74518_a();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240, 240);

        // Because Y is flipped, this lifts the table 130 units; the same 130 is halved in the
        // tracing origin below.
        GL11.glTranslatef(0, -130, 0);
        // Every getTable call returns the same cached table. The chain draws the table with 23
        // extra height, then, 5 units lower, a caption and the viewer's own position row.
        getTable(tile)
                .setAddedHeight(23)
                .render()
                .down(5)
                .renderText("minecraft_five", "§7Твоя позиция в рейтинге:", 0.7f, PlaceType.CENTERED, true, -getTable(tile).getWidth() / 2, getTable(tile).getWidth())
                .renderRow(10, ContestUtils.YOUR_POSITION, ContestUtils.YOUR_TOP);
        if (tile.isBilateral()) {
            // Mirror the table onto the back side
            GL11.glPushMatrix();
            // This push/pop pair keeps the shift, half-turn and separation from reaching the
            // tracing call below.
            GL11.glTranslatef(5f, 0, 0);
            GL11.glRotatef(180f, 0, 1, 0);
            GL11.glTranslatef(0, 0, BILATERAL_SEPARATION);
            getTable(tile)
                    .setAddedHeight(23)
                    .render()
                    .down(5)
                    .renderText("minecraft_five", "§7Твоя позиция в рейтинге:", 0.7f, PlaceType.CENTERED, true, -getTable(tile).getWidth() / 2, getTable(tile).getWidth())
                    .renderRow(10, ContestUtils.YOUR_POSITION, ContestUtils.YOUR_TOP);
            GL11.glPopMatrix();
        }
        // The tracing origin is the world position shifted by half the scaled width and half of
        // 130 scaled units. At unscale 0.025 these are 3.75 and 1.625 blocks. The frame-opacity
        // lambdas read the resulting hover index.
        getTable(tile).updateForTracing(tx - ((WIDTH * unscale) / 2), ty - ((130 * unscale) / 2), tz, tile.getXRotation(), tile.getYRotation(), tile.getZRotation(), unscale, tile.getHoverDistance()).addBoxes().hoverProcess();

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastBrightnessX, lastBrightnessY);
        RenderHelper.func_74519_b();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();

        // Drawn after the pop, so the boxes use neither the hologram transform nor its lighting
        // changes.
        if (SHOW_BOXES) getTable(tile).renderBoxes();

    }

    private static final Color ORANGE = Color.decode("#FFAA00");
    private static final Color RED = Color.decode("#FF5555");
    private static final Color CYAN = Color.decode("#55FFFF");

    // Built on the first call for each tile and reused afterwards, so changes to these column
    // settings only reach tiles without a cached table.
    private static TableRenderUtils.Table getTable(TileContestTop tile) {
        if (tile.cachedTable == null) {
            tile.cachedTable = TableRenderUtils.generateTable(
                            "§aРейтинг конкурса",
                            WIDTH,
                            TableRenderUtils.Column.of("§7Место", 4).setPlaceType(PlaceType.CENTERED).setFunTextColorCode((i, p, c, t) -> i > -1 && i < 3 ? "6" : "7").setFunFrameColor((i, p, c, t) -> i > -1 && i < 3 ? ORANGE : Color.WHITE).setFunFrameOptical((i, p, c, t) -> p == t.getHoverIndex() ? 0.3f : 0.15f).setFunTextIfEmpty((i, p, c, t) -> String.valueOf(i + 1)).setFontId("minecraft_five"),
                            TableRenderUtils.Column.of("§7Игрок", 18).setPlaceType(PlaceType.CENTERED).setColorCode("f").setFrameColor(Color.WHITE).setEmptyText("").setFunFrameOptical((i, p, c, t) -> p == t.getHoverIndex() ? 0.3f : 0.15f),
                            TableRenderUtils.Column.of("§7Очков рейтинга", 9).setPlaceType(PlaceType.CENTERED).setColorCode("b").setFrameColor(CYAN).setEmptyText("").setFunFrameOptical((i, p, c, t) -> p == t.getHoverIndex() ? 0.3f : 0.15f),
                            TableRenderUtils.Column.of("§7Награда", 12).setPlaceType(PlaceType.CENTERED).setFunFrameColor((i, p, c, t) -> i != -1 && i < 20 ? (i < 3 ? ORANGE : RED) : Color.WHITE).setFunTextColorCode((i, p, c, t) -> i > -1 && i < 3 ? "6" : i < 20 ? "c" : "f").setFunFrameOptical((i, p, c, t) -> p == t.getHoverIndex() ? 0.3f : 0.15f).setFunTextIfEmpty((i, p, c, t) -> ContestUtils.getRewardTitle(i + 1)))
                    .setData(ContestUtils.CLIENT_TOP)
                    .setTitleScale(3f)
                    .setTitleFontId("minecraft_five")
                    .setColumnNameScale(0.8f)
                    .setColumnNameFontId("minecraft_five")
                    .setMaxScroll(250)
                    .setRenderBg(true)
                    .setBgColor(Color.BLACK)
                    .setBgOptical(0.8f)
                    .setBgPadding(10)
                    .setEdgeSize(7);
        }

        return tile.cachedTable;
    }

    private void renderBlock(Block block, double posX, double posY, double posZ) {
        // One icon, taken for side 0 and metadata 0, is reused for all six faces.
        IIcon iicon = block.func_149691_a(0, 0);
        Tessellator tessellator = Tessellator.field_78398_a;
        // All six faces are queued between this start call and the single draw call at the end.
        tessellator.func_78382_b();
        // Binds the texture that was resolved once, when this renderer was constructed.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        renderer.func_147775_a(block);
        renderer.func_147768_a(block, posX, posY, posZ, iicon);
        renderer.func_147806_b(block, posX, posY, posZ, iicon);
        renderer.func_147761_c(block, posX, posY, posZ, iicon);
        renderer.func_147734_d(block, posX, posY, posZ, iicon);
        renderer.func_147798_e(block, posX, posY, posZ, iicon);
        renderer.func_147764_f(block, posX, posY, posZ, iicon);
        tessellator.func_78381_a();
    }

}
