// Stand-in for the su.ixneren.lib library's RenderUtils: rectangle, texture, item and glow drawing helpers; they draw nothing.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.MetaAsset;

public class RenderUtils {
    public static void drawColoredRect(float x1, float y1, float x2, float y2, Color color, float alpha) {
    }

    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color, float alpha) {
    }

    public static void drawEmptyRectangle(float x, float y, float width, float height, Color color, float alpha, float thickness) {
    }

    public static void drawRectangleNoEdges(float x, float y, float width, float height, float edge, Color color, float alpha, boolean fill) {
    }

    public static void drawBlackCard(float x, float y, float width, float height, float alpha, float edge) {
    }

    public static void drawGradientRect(float x, float y, float z, float width, float height, int startColor, int endColor, float alpha) {
    }

    public static void drawRect(float x, float y, float width, float height, MetaAsset asset) {
        drawRect(x, y, width, height, asset, PlaceType.DEFAULT);
    }

    public static void drawRect(float x, float y, float width, float height, MetaAsset asset, PlaceType place) {
    }

    public static void drawTexturedQuadFit(float x, float y, float width, float height, float z) {
    }

    public static void drawGuiItem(ItemStack stack, float x, float y, float scale) {
    }

    public static void drawGuiItem(ItemStack stack, float x, float y, float width, float height) {
    }

    public static void renderDragonEffect(Color color) {
    }
}
