package su.ixneren.content.factory.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;

import org.junit.jupiter.api.Test;

/** F7: ColorUtils parses colour strings and blends colours. */
class ColorUtilsTest {

    /** F7: both string formats, a bad length and a bad digit. */
    @Test
    void colorStringsAreParsed() {
        assertEquals(0xFFFF8000, ColorUtils.getColor("#FF8000"));
        assertEquals(0x80FF8000, ColorUtils.getColor("#FF800080"));
        assertThrows(IllegalArgumentException.class, () -> ColorUtils.getColor("#FF80"));
        assertThrows(NumberFormatException.class, () -> ColorUtils.getColor("#FF80G0"));
        assertEquals(new Color(0xFF, 0x80, 0x00, 0x40), ColorUtils.getColorFromHex("#40FF8000"));
        assertEquals(new Color(0xFF, 0x80, 0x00), ColorUtils.getColorFromInt(0x00FF8000));
    }

    /** F7: interpolation gives the first colour at 0, the second at 1 and each channel between. */
    @Test
    void interpolationRunsFromFirstToSecondColor() {
        int from = 0x00000000;
        int to = 0xFF804020;
        assertEquals(from, ColorUtils.getInterpolatedColor(from, to, 0f));
        assertEquals(to, ColorUtils.getInterpolatedColor(from, to, 1f));
        assertEquals(0x7F402010, ColorUtils.getInterpolatedColor(from, to, 0.5f));
    }
}
