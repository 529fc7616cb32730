/*
 * Draws scrollable text tables with OpenGL and the game's font renderers, and ray-tests the
 * player's look against one box per row to find a hovered row. generateTable splits a width among
 * weighted columns. A Table's render() resets a shared height cursor, then draws an optional
 * background, the title, the column titles, the rows and a scrollbar, each step moving the cursor
 * down and each row recording its y in rowsPositionsY. addBoxes turns those y values into world
 * boxes using the placement from updateForTracing, so it must follow render(); hoverProcess tests
 * the boxes against the look ray, and renderBoxes outlines them.
 */
package su.ixneren.content.contest.utils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;

@SuppressWarnings("UnusedReturnValue")
public final class TableRenderUtils {

    /**
     * Holds the table whose row the player's look last hit; hoverProcess sets it, and only that
     * same table clears it when it finds no hit.
     */
    public static Table TABLE_MOUSE_OVER = null;

    private TableRenderUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Example: w=100 and weights 1, 1, 2 with a gap of 1 leave 98 usable, giving widths 24.5, 24.5
     * and 49, while the table keeps the full 100. The widths are written into the passed Column
     * objects. If all weights are zero, the float division yields NaN widths.
     */
    public static Table generateTable(String title, float w, Column... columnsList) {
        Table table = new Table(title, w);

        int totalWeight = 0;
        for (Column column : columnsList)
            totalWeight += column.weight;

        // Removes one gap between each pair of neighbouring columns, so n columns lose n-1 gaps.
        w -= (columnsList.length-1) * Table.COLUMNS_IDENT;

        for (Column column : columnsList) {
            column.width = w * column.weight / totalWeight;
            table.add(column);
        }

        return table;
    }


    public static void drawText(FontRenderer fontRenderer, String text, float x, float y, float w, float h, PlaceType type,
                                boolean hasShade, float scale) {

        // Centres the unscaled line height of the renderer inside h; the scale is not applied to
        // this vertical offset.
        int ty = (int) ( y + ( h-fontRenderer.field_78288_b ) / 2f );

        int tx;
        switch (type) {
            case LEFT: {
                final float widthText = ( fontRenderer.func_78256_a(text) * scale );
                tx = (int) ( ( x + w ) - widthText );
                break;
            }
            // Places the scaled text width in the middle of w and rounds up; for example, x=0,
            // w=50 and a text width of 20 give tx=15.
            case CENTERED: {
                final float widthText = fontRenderer.func_78256_a(text) * scale;
                tx = (int) Math.ceil(( x + ( w-widthText ) / 2f ));
                break;
            }
            default: tx = (int) x + 2; break;
        }

        // Translating before scaling keeps (tx, ty) fixed, so text drawn at 0,0 grows from that
        // corner; the colour is reset to white so an earlier GL colour does not tint the glyphs.
        GL11.glPushMatrix();
        GL11.glTranslatef(tx, ty, 0);
        GL11.glScalef(scale, scale, scale);

        GL11.glColor4f(1,1,1,1);

        // When shading is on, an extra draw call runs inside backStart's pushed matrix, shifted
        // along z, before the plain draw at base depth.
        if (hasShade) {
            backStart();
            fontRenderer.func_78261_a(text, 0, 0, 0xFFFFFF);
            backEnd();
        }

        fontRenderer.func_78276_b(text, 0, 0, 0xFFFFFF);

        GL11.glPopMatrix();
    }

    public static void drawText(
            FontRenderer fontRenderer, String text, float x, float y, float w,
            float h, PlaceType type, boolean hasShade
    ) {
        drawText(fontRenderer, text, x, y, w, h, type, hasShade,1.0F);
    }

    public static void drawText(
            FontRenderer fontRenderer, String text, float x, float y, float w,
            float h, PlaceType type
    ) {
        drawText(fontRenderer, text, x, y, w, h, type, false);

    }

    public static void backStart() {
        backStart(1.0F);
    }

    /**
     * Pushes a matrix and shifts z by level*0.01 (level 4 gives 0.04); each call must be paired
     * with backEnd, or the matrix stack stays unbalanced.
     */
    public static void backStart(float level) {
        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0, level * 0.01F);
    }

    public static void backEnd() {
        GL11.glPopMatrix();
    }

    public static FontRenderer getFont(String id) {
        return MinecraftFontHandler.getInstance().getFontRenderer(id);
    }

    /**
     * Receives the data index of the row, its visible slot, the column and the table; Column calls
     * it once per cell when it is set.
     */
    public static @FunctionalInterface interface FunctionColumnProcess<ReturnType> {
        ReturnType apply(int index, int pos, Column column, Table table);
    }

    /**
     * Title and weight are fixed, width comes from generateTable or setWidth, and each per-cell
     * property has a fixed value that a callback overrides when one is set.
     */
    public static class Column {
        final String title;
        final int weight;

        float width;
        PlaceType placeType = PlaceType.DEFAULT;
        String colorCode = "f";
        Color frameColor = Color.BLACK;
        float frameOptical = 0.8F;

        String fontId = "default";
        String emptyText = "";

        FunctionColumnProcess<String> funTextColorCode;
        FunctionColumnProcess<Color>  funFrameColor;
        FunctionColumnProcess<Float>  funFrameOptical;
        FunctionColumnProcess<String>  funTextIfEmpty;

        public Column(String title, int weight) {
            this.title = title;
            this.weight = weight;
        }

        public static Column of(String title, int weight) {
            return new Column(title, weight);
        }

        /**
         * Each of these four getters returns the fixed value unless the matching callback is set,
         * in which case the callback's result is used for that cell.
         */
        public String getTextColorCode(int index, int pos, Table table) {
            if ( funTextColorCode == null ) return colorCode;
            else                            return funTextColorCode.apply(index, pos, this, table);
        }

        public Color getFrameColor(int index, int pos, Table table) {
            if ( funFrameColor == null ) return frameColor;
            else                         return funFrameColor.apply(index, pos, this, table);
        }

        public float getFrameOptical(int index, int pos, Table table) {
            if ( funFrameOptical == null ) return frameOptical;
            else                           return funFrameOptical.apply(index, pos, this, table);
        }

        public String getTextIfEmpty(int index, int pos, Table table) {
            if ( funTextIfEmpty == null ) return emptyText;
            else                          return funTextIfEmpty.apply(index, pos, this, table);
        }

        public String getTitle() {
            return title;
        }

        public int getWeight() {
            return weight;
        }

        public float getWidth() {
            return width;
        }

        public PlaceType getPlaceType() {
            return placeType;
        }

        public String getColorCode() {
            return colorCode;
        }

        public Color getFrameColor() {
            return frameColor;
        }

        public float getFrameOptical() {
            return frameOptical;
        }

        public String getFontId() {
            return fontId;
        }

        public String getEmptyText() {
            return emptyText;
        }

        public FunctionColumnProcess<String> getFunTextColorCode() {
            return funTextColorCode;
        }

        public FunctionColumnProcess<Color> getFunFrameColor() {
            return funFrameColor;
        }

        public FunctionColumnProcess<Float> getFunFrameOptical() {
            return funFrameOptical;
        }

        public FunctionColumnProcess<String> getFunTextIfEmpty() {
            return funTextIfEmpty;
        }

        public Column setWidth(float width) {
            this.width = width;
            return this;
        }

        public Column setPlaceType(PlaceType placeType) {
            this.placeType = placeType;
            return this;
        }

        public Column setColorCode(String colorCode) {
            this.colorCode = colorCode;
            return this;
        }

        public Column setFrameColor(Color frameColor) {
            this.frameColor = frameColor;
            return this;
        }

        public Column setFrameOptical(float frameOptical) {
            this.frameOptical = frameOptical;
            return this;
        }

        public Column setFontId(String fontId) {
            this.fontId = fontId;
            return this;
        }

        public Column setEmptyText(String emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        public Column setFunTextColorCode(FunctionColumnProcess<String> funTextColorCode) {
            this.funTextColorCode = funTextColorCode;
            return this;
        }

        public Column setFunFrameColor(FunctionColumnProcess<Color> funFrameColor) {
            this.funFrameColor = funFrameColor;
            return this;
        }

        public Column setFunFrameOptical(FunctionColumnProcess<Float> funFrameOptical) {
            this.funFrameOptical = funFrameOptical;
            return this;
        }

        public Column setFunTextIfEmpty(FunctionColumnProcess<String> funTextIfEmpty) {
            this.funTextIfEmpty = funTextIfEmpty;
            return this;
        }

    }

    /**
     * Holds layout settings, the row data and scroll cursor, plus the per-frame state (height, row
     * y values, boxes, hover index) that render, addBoxes and hoverProcess pass between them.
     */
    public static class Table {

        public static final int COLUMNS_IDENT = 1;

        /**
         * Index of the first data row shown; kept within range by updateCursor.
         */
        int cursor = 0;
        final List<Column> columns = new ArrayList<>();
        final String title;
        final float width;
        final Minecraft mc;

        int amountToRender = 10;

        float
            scrollWidth = 5,
            opticalScrollBG = 0.15F,
            opticalScroll = 1
            ;

        Color
                colorScrollBg = Color.WHITE,
                colorScroll = Color.WHITE;

        float titleScale = 3;
        String titleFontId = "default";

        float columnNameScale = 0.5F;
        String columnNameFontId = "default";

        /**
         * Reset to -3 before each hover test; a hit sets it to a row slot from 0 up, so any
         * negative value means no row is hovered.
         */
        int hoverIndex = -3;

        boolean renderBg = false;
        float
            bgPadding = 5,
            edgeSize = 2.5F,
            bgOptical = 0.8F;
        /**
         * -1 makes renderScroll and updateCursor use data.size() as the row count; any other value
         * replaces it.
         */
        int maxScroll = -1;
        float addedHeight = 0;

        Color bgColor = Color.BLACK;

        /**
         * Running y position, reset by render() and moved down by renderText (13*scale), the
         * column titles, each row (13) and down().
         */
        float height;

        /**
         * Sum of down() offsets since the last render(), taken out again in addBoxes.
         */
        float downedHeight = 0;

        List<List<String>> data = new ArrayList<>();

        List<AxisAlignedBB> aabbRows = new ArrayList<>();
        List<Float> rowsPositionsY = new ArrayList<>();

        double
            minX, minY, minZ;
        float rotationX, rotationY, rotationZ;
        double scale, hoverDistance;

        public Table(String title, float width) {
            this.title = title;
            this.width = width;
            this.mc = Minecraft.func_71410_x();
        }

        public Table updateForTracing(double minX, double minY, double minZ, float rotationX, float rotationY,
                                         float rotationZ, double scale, double hoverDistance) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.rotationX = rotationX;
            this.rotationY = rotationY;
            this.rotationZ = rotationZ;
            this.scale = scale;
            this.hoverDistance = hoverDistance;

            return this;
        }

        public Table down(float y) {
            height += y;
            downedHeight += y;
            return this;
        }

        /**
         * Resetting height first makes every frame lay out from the top. renderScroll reads the
         * first recorded row y, so amountToRender must be at least one.
         */
        public Table render() {
            height = 0;
            downedHeight = 0;

            if (renderBg) renderBg();
            // x starts at -width/2 so the whole table is centred on the current origin.
            this.renderText(titleFontId, title, titleScale, PlaceType.CENTERED, true, -width/2F, width)
                    .renderColumnsTitles();

            rowsPositionsY.clear();

            int cursorVar = this.cursor;
            int i = 0;
            // Draws up to amountToRender data rows starting at the cursor; the padding loop that
            // follows passes out-of-range indexes, so the extra slots become empty rows, the table
            // height stays fixed, and rowsPositionsY gets amountToRender entries.
            for (;
                 i < this.amountToRender && cursorVar < this.data.size();
                 i++, cursorVar++
            ) this.renderRow(i, cursorVar);
            // remaining visible slots are drawn as empty rows
            while (i < this.amountToRender) this.renderRow(i ++, cursorVar ++);

            return renderScroll();
        }

        /**
         * Example with 10 visible rows and 40 data rows: the track is 13*10-1=129 tall, the thumb
         * is 0.25*129=32.25, clamped to between 12 and 129; with cursor 15 of a maximum 30, the
         * thumb top moves (129-32.25)*15/30=48.375 below the first row. With empty data the ratio
         * is infinite and is clamped to the full track.
         */
        public Table renderScroll() {
            final float scrollHeight = 13
                    * this.amountToRender - Table.COLUMNS_IDENT;
            final float canSeelPercent = (float) amountToRender / (maxScroll == -1 ? data.size() : maxScroll);

            float htScroll = canSeelPercent * scrollHeight;
            htScroll = Math.max(htScroll, 12);
            htScroll = Math.min(htScroll, scrollHeight);

            final float maxValCursor = (maxScroll == -1 ? data.size() : maxScroll) - this.amountToRender;
            float topScroll = rowsPositionsY.get(0) + (maxValCursor > 0 ? ((scrollHeight - htScroll) * this.cursor) / maxValCursor : 0);

            // The track is drawn inside backStart so the thumb drawn afterwards, at base depth,
            // sits in front of it; x = width/2 + 1 places it just right of the last column.
            backStart();
            RenderUtils.drawColoredRectWidthHeight(this.width / 2F + Table.COLUMNS_IDENT,
                    rowsPositionsY.get(0), this.scrollWidth, scrollHeight, this.colorScrollBg,
                    this.opticalScrollBG
            );
            backEnd();

            RenderUtils.drawColoredRectWidthHeight(this.width / 2F + Table.COLUMNS_IDENT,
                    topScroll, this.scrollWidth, htScroll, this.colorScroll,
                    this.opticalScroll
            );

            return this;
        }

        /**
         * Uses the largest z shift (level 4) so the background lies behind the rows; with the
         * defaults its height is 13 + 39 + 130 + 10 = 192, and its width also covers the
         * scrollbar.
         */
        public Table renderBg() {
            backStart(2 * 2);
            RenderUtils.drawRectangleNoEdges(-this.width/2F - this.bgPadding, -this.bgPadding, this.width + (this.bgPadding * 2) + this.scrollWidth,
                    13 + 13 * this.titleScale + ( this.amountToRender * 13 ) + ( this.bgPadding * 2 ) + this.addedHeight,
                    this.edgeSize, this.bgColor, this.bgOptical, true
            );
            backEnd();

            return this;
        }

        /**
         * Draws at the current height in a 13-tall box and then moves the cursor down by 13*scale,
         * so a larger title pushes everything below it further down.
         */
        public Table renderText(String fontId, String text, float scale, PlaceType type, boolean hasShade, float x, float w) {
            drawText(getFont(fontId), text, x, height, w, 13F, type, hasShade, scale);
            height += 13F * scale;

            return this;
        }

        /**
         * Translates to the left edge and steps across by column width plus one gap, matching the
         * x positions renderRow uses.
         */
        public Table renderColumnsTitles() {
            GL11.glPushMatrix();
            GL11.glTranslatef(-width/2F, height, 0);

            float curr = 0;
            for (TableRenderUtils.Column column : columns) {
                drawText(getFont(columnNameFontId), column.title, curr, 0,
                        column.width, 13F, PlaceType.CENTERED, true,
                        columnNameScale
                );

                curr += column.width + Table.COLUMNS_IDENT;
            }

            GL11.glPopMatrix();

            height += 13F * columnNameScale;

            return this;
        }

        /**
         * pos is the visible slot and place is the data index; the callbacks receive them as
         * (index, pos). Each cell frame is 12 tall inside a 13 step, which leaves a 1-unit gap,
         * and missing or empty values fall back to the column's empty text.
         */
        public Table renderRow(int pos, int place, List<String> values) {
            GL11.glPushMatrix();

            GL11.glTranslatef(-width/2F, height, 0);

            float currW = 0;

            for(int i = 0; i < columns.size(); i++) {
                Column column = columns.get(i);
                backStart();
                RenderUtils.drawColoredRectWidthHeight(currW, 0, column.width, 12,
                        column.getFrameColor(place, pos, this),
                        column.getFrameOptical(place, pos, this)
                );
                backEnd();
                GL11.glColor4f(1,1,1,1);

                String data;
                if (
                        i >= values.size() ||
                        values.get(i).isEmpty()
                )
                    data = column.getTextIfEmpty(place, pos, this);
                else
                    data = values.get(i);

                // The column's colour code goes after the game's § formatting prefix, ahead of the
                // cell text.
                drawText(
                    getFont(column.fontId),
                    "§" + column.getTextColorCode(place, pos, this) + data,
                    currW, 0, column.width, 13F, column.placeType
                );

                currW += column.width + Table.COLUMNS_IDENT;
            }

            // The row y is recorded before height moves on; renderScroll and addBoxes read these
            // values.
            rowsPositionsY.add(height);

            GL11.glPopMatrix();

            height += 13F;

            return this;
        }

        /**
         * Indexes outside data give an empty list, so every cell of that row uses its column's
         * empty text.
         */
        public Table renderRow(int pos, int place) {
            return renderRow(pos, place, place > -1 && place < data.size() ? data.get(place) : Collections.emptyList());
        }

        /**
         * Table y grows downward while world y grows upward, so each row y is taken away from the
         * scaled table height. Example: scale 0.01, height 200, no down() offset and row y 60 give
         * minY + 1.875 - 0.6 - 0.06 = minY + 1.215. The result depends on height and
         * rowsPositionsY, so render() must run first.
         */
        public Table addBoxes() {
            aabbRows.clear();
            final double heightBox = 12d * scale;

            for (float rowY : rowsPositionsY) {
                aabbRows.add(
                        TraceHelper.getRotatedBBWithWidthHeightDepth(
                                minX, width * scale,
                                minY + (( height - 12 - 0.5 - downedHeight ) * scale) - rowY * scale - heightBox/2,
                                heightBox, minZ, 0,
                                rotationX, rotationY, rotationZ
                        )
                );
            }

            return this;
        }

        /**
         * Builds a segment from the player's position vector along the look vector, hoverDistance
         * long, and takes the first row box, lowest index first, whose intercept with the segment
         * is not null.
         */
        public Table hoverProcess() {

            hoverIndex = -3;
            final EntityLivingBase entity = Minecraft.func_71410_x().field_71439_g;
            final Vec3 vecPos = entity.func_70666_h(1.0F);
            final Vec3 vecLook = entity.func_70676_i(1.0F);

            final Vec3 endVec = vecPos.func_72441_c(
                vecLook.field_72450_a * hoverDistance,
                vecLook.field_72448_b * hoverDistance,
                vecLook.field_72449_c * hoverDistance
            );

            for (int i = 0, j = aabbRows.size(); i < j; i ++) {
                final AxisAlignedBB box = aabbRows.get(i);
                if ( box.func_72327_a(vecPos, endVec) != null ) {
                    hoverIndex = i;
                    TABLE_MOUSE_OVER = this;
                    return this;
                }
            }

            // Clears the shared reference only if this table holds it, so a hover found on another
            // table is kept.
            if ( TABLE_MOUSE_OVER == this )
                TABLE_MOUSE_OVER = null;

            return this;
        }

        /**
         * Interpolates the player position by the partial tick and translates by its negative, so
         * boxes held in world coordinates are drawn relative to the camera; the hovered row is
         * drawn with its flag set.
         */
        public Table renderBoxes() {
            final EntityLivingBase entity = Minecraft.func_71410_x().field_71439_g;
            final float renderPartialTicks = Minecraft.func_71410_x().field_71428_T.field_74281_c;
            final double
                    playerX = entity.field_70169_q + ( entity.field_70165_t - entity.field_70169_q ) * renderPartialTicks,
                    playerY = entity.field_70167_r + ( entity.field_70163_u - entity.field_70167_r ) * renderPartialTicks,
                    playerZ = entity.field_70166_s + ( entity.field_70161_v - entity.field_70166_s ) * renderPartialTicks
            ;

            GL11.glPushMatrix();
            RenderHelper.func_74519_b();
            GL11.glTranslated(-playerX, -playerY, -playerZ);

            for (int i = 0, j = aabbRows.size(); i < j; i ++) {
                final AxisAlignedBB box = aabbRows.get(i);
                TraceHelper.renderBBOutline(box, i == hoverIndex);
            }

            GL11.glPopMatrix();

            return this;
        }

        /**
         * Example: 40 rows and 10 visible give an upper bound of 30, so cursor 28 plus 5 becomes
         * 30. When the data is shorter than the visible count the bound is negative, and the
         * cursor is held at 0.
         */
        public Table updateCursor(int val) {
            this.cursor = Math.max(0, Math.min(
                    (maxScroll == -1 ? data.size() : maxScroll) - this.amountToRender,
                    this.cursor + val
            ));

            return this;
        }

        public Table add(Column column) {
            this.columns.add(column);

            return this;
        }

        /**
         * Keeps the caller's list itself, so addToData and clearData change that same list
         * afterwards; setData does the same.
         */
        public Table updateData(List<List<String>> data) {
            this.data = data;

            return this;
        }

        public Table addToData(List<String> elements) {
            this.data.add(elements);

            return this;
        }

        public Table clearData() {
            this.data.clear();

            return this;
        }

        public float getWidth() {
            return width;
        }

        public int getAmountToRender() {
            return amountToRender;
        }

        public Table setAmountToRender(int amountToRender) {
            this.amountToRender = amountToRender;
            return this;
        }

        public Table setScrollWidth(float scrollWidth) {
            this.scrollWidth = scrollWidth;
            return this;
        }

        public Table setColorScrollBg(Color colorScrollBg) {
            this.colorScrollBg = colorScrollBg;
            return this;
        }

        public Table setOpticalScrollBG(float opticalScrollBG) {
            this.opticalScrollBG = opticalScrollBG;
            return this;
        }

        public Table setColorScroll(Color colorScroll) {
            this.colorScroll = colorScroll;
            return this;
        }

        public Table setOpticalScroll(float opticalScroll) {
            this.opticalScroll = opticalScroll;
            return this;
        }

        public Table setTitleScale(float titleScale) {
            this.titleScale = titleScale;
            return this;
        }

        public Table setTitleFontId(String titleFontId) {
            this.titleFontId = titleFontId;
            return this;
        }

        public Table setColumnNameScale(float columnNameScale) {
            this.columnNameScale = columnNameScale;
            return this;
        }

        public Table setColumnNameFontId(String columnNameFontId) {
            this.columnNameFontId = columnNameFontId;
            return this;
        }

        public int getHoverIndex() {
            return hoverIndex;
        }

        public Table setRenderBg(boolean renderBg) {
            this.renderBg = renderBg;
            return this;
        }

        public Table setBgPadding(float bgPadding) {
            this.bgPadding = bgPadding;
            return this;
        }

        public Table setBgColor(Color bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Table setEdgeSize(float edgeSize) {
            this.edgeSize = edgeSize;
            return this;
        }

        public Table setBgOptical(float bgOptical) {
            this.bgOptical = bgOptical;
            return this;
        }

        public Table setMaxScroll(int maxScroll) {
            this.maxScroll = maxScroll;
            return this;
        }

        public Table setAddedHeight(float addedHeight) {
            this.addedHeight = addedHeight;
            return this;
        }

        public float getHeight() {
            return height;
        }

        public Table setData(List<List<String>> data) {
            this.data = data;
            return this;
        }

    }

}
