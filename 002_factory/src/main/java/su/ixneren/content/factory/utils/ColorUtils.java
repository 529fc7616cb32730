/*
 * Converts between color strings, packed ARGB ints and java.awt.Color, and sends packed colors to
 * OpenGL as the current color. Results of parsing and conversion are cached per input in three
 * static maps, which grow until clearCaches empties them all. The GL helpers and interpolation
 * work directly, with no cache.
 */
package su.ixneren.content.factory.utils;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public final class ColorUtils {

    /**
     * Keyed by the exact input string, so "#ff0000" and "#FF0000" are parsed and cached
     * separately.
     */
    private static final Object2IntMap<String> colorStringCache = new Object2IntOpenHashMap<>();
    private static final Int2ObjectMap<Color> colorIntCache = new Int2ObjectOpenHashMap<>();
    private static final Object2ObjectMap<String, Color> colorHexCache = new Object2ObjectOpenHashMap<>();

    private ColorUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Parses a color string in one of these formats:
     * - "#RRGGBB"    (e.g. "#FF0000" - red, alpha 255)
     * - "#RRGGBBAA"  (e.g. "#FF000080" - red, alpha 128)
     *
     * Each pair represents a hexadecimal value (00-FF).
     *
     * @param color A hexadecimal color string starting with '#'
     * @return packed ARGB value (AARRGGBB)
     * @throws NumberFormatException    if the color string contains invalid hexadecimal characters
     * @throws IllegalArgumentException if the string is null or its length is neither 7 nor 9 characters
     *
     * @example
     * <pre>
     * getColor("#FF0000")   // returns 0xFFFF0000 (opaque red)
     * getColor("#FF000080") // returns 0x80FF0000 (semi-transparent red)
     * getColor(null)        // throws IllegalArgumentException
     * </pre>
     */
    public static int getColor(String color) {
        return colorStringCache.computeIfAbsent(color, key -> {
            String colorKey = (String) key;
            if (colorKey == null) {
                throw new IllegalArgumentException("Color string cannot be null");
            }

            // Length alone picks the format, and character 0 is skipped without checking that it
            // is '#'. Example: "#3366CC" gives red 0x33, green 0x66 and blue 0xCC with alpha
            // forced to 0xFF, so 0xFF3366CC.
            switch (colorKey.length()) {
                case 7:
                    int red = Integer.parseInt(colorKey.substring(1, 3), 16);
                    int green = Integer.parseInt(colorKey.substring(3, 5), 16);
                    int blue = Integer.parseInt(colorKey.substring(5, 7), 16);
                    return (0xFF << 24) | (red << 16) | (green << 8) | blue;
                case 9:
                    red = Integer.parseInt(colorKey.substring(1, 3), 16);
                    green = Integer.parseInt(colorKey.substring(3, 5), 16);
                    blue = Integer.parseInt(colorKey.substring(5, 7), 16);
                    int alpha = Integer.parseInt(colorKey.substring(7, 9), 16);
                    // Alpha of 0x80 or more sets the sign bit, so the int is negative, but it
                    // still has the correct ARGB bit pattern.
                    return (alpha << 24) | (red << 16) | (green << 8) | blue;
                default:
                    throw new IllegalArgumentException("Invalid color format: " + colorKey);
            }
        });
    }

    public static void setGLColor(int color) {
        // Masking with 0xFF after the shift drops the sign bits that >> copies in when alpha is
        // high. Example: 0x80FF0000 gives alpha 128/255 ≈ 0.502 and red 1.0.
        float alpha = ((color >> 24) & 0xFF) / 255.0f;
        float red = ((color >> 16) & 0xFF) / 255.0f;
        float green = ((color >> 8) & 0xFF) / 255.0f;
        float blue = (color & 0xFF) / 255.0f;
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void setColorRGB(int color) {
        // The top byte is ignored; glColor3f sets alpha to 1.0.
        float red = ((color >> 16) & 0xFF) / 255.0f;
        float green = ((color >> 8) & 0xFF) / 255.0f;
        float blue = (color & 0xFF) / 255.0f;
        GL11.glColor3f(red, green, blue);
    }

    public static int getInterpolatedColor(int color1, int color2, float fraction) {
        // Each channel is blended on its own: fraction 0 returns color1 and 1 returns color2;
        // keeping fraction within 0 to 1 keeps every channel within 0..255.
        int alpha = interpolateColorComponent((color1 >> 24) & 0xFF, (color2 >> 24) & 0xFF, fraction);
        int red = interpolateColorComponent((color1 >> 16) & 0xFF, (color2 >> 16) & 0xFF, fraction);
        int green = interpolateColorComponent((color1 >> 8) & 0xFF, (color2 >> 8) & 0xFF, fraction);
        int blue = interpolateColorComponent(color1 & 0xFF, color2 & 0xFF, fraction);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public static int interpolateColorComponent(int a, int b, float fraction) {
        // The cast truncates toward zero: a=0, b=255, fraction 0.5 gives 127.5, stored as 127.
        return (int) (a + (b - a) * fraction);
    }

    public static Color getColorFromInt(int colorInt) {
        return colorIntCache.computeIfAbsent(colorInt, key -> {
            // A zero top byte is read as no alpha, which Color treats as fully opaque: 0x00FF0000
            // becomes opaque red, while 0x80FF0000 keeps alpha 128.
            boolean hasAlpha = (key & 0xFF000000) != 0;
            return new Color(key, hasAlpha);
        });
    }

    public static Color getColorFromHex(String hex) {
        return colorHexCache.computeIfAbsent(hex, (Object2ObjectFunction<String, Color>) key -> {
            String hexKey = (String) key;
            if (hexKey == null) {
                throw new IllegalArgumentException("Hex color string cannot be null");
            }

            String cleanHex = hexKey.startsWith("#") ? hexKey.substring(1) : hexKey;

            // Parsing as a long lets eight digits above 7FFFFFFF, such as FF000000, succeed; the
            // int cast then keeps the low 32 bits.
            long colorLong = Long.parseLong(cleanHex, 16);

            int colorInt = (int) colorLong;

            // Only eight digits carry alpha, read from the first pair as AARRGGBB, unlike
            // getColor, where alpha is the last pair; six digits give an opaque color.
            boolean hasAlpha = cleanHex.length() == 8;

            return new Color(colorInt, hasAlpha);
        });
    }

    public static void clearCaches() {
        // Later lookups recompute their values and fill the caches again.
        colorStringCache.clear();
        colorIntCache.clear();
        colorHexCache.clear();
    }

}
