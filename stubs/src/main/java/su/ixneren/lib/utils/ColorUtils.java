// Stand-in for the su.ixneren.lib library's ColorUtils: turns a colour into the chat colour code (§ + hex digit) nearest to it.
package su.ixneren.lib.utils;

import java.awt.Color;

public class ColorUtils {
    /** The sixteen chat colours, indexed by their hex digit. */
    private static final int[] PALETTE = {
            0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF
    };

    public static String colorToHex(Color color) {
        int best = 15;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < PALETTE.length; i++) {
            int dr = (PALETTE[i] >> 16 & 255) - color.getRed();
            int dg = (PALETTE[i] >> 8 & 255) - color.getGreen();
            int db = (PALETTE[i] & 255) - color.getBlue();
            long distance = (long) dr * dr + (long) dg * dg + (long) db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return "§" + Integer.toHexString(best);
    }
}
