// Stand-in for the su.ixneren.lib library's SerializableColor: an RGBA colour held as four ints, with setters for deserializers.
package su.ixneren.lib.utils;

import java.awt.Color;

public class SerializableColor {
    private int red, green, blue, alpha = 255;

    public SerializableColor() {
    }

    public SerializableColor(Color color) {
        this.red = color.getRed();
        this.green = color.getGreen();
        this.blue = color.getBlue();
        this.alpha = color.getAlpha();
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
