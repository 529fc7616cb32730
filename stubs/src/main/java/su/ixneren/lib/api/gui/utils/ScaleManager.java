// Stand-in for the su.ixneren.lib library's ScaleManager: sizes designed for a 1080-pixel-high screen, scaled to the game window
// (the stand-in game's window is the default 854x480), and the window's centre.
package su.ixneren.lib.api.gui.utils;

public class ScaleManager {
    private static final int DISPLAY_WIDTH = 854, DISPLAY_HEIGHT = 480;
    private static final float DESIGN_HEIGHT = 1080f;

    private static float factor;
    public static float screenCenterX, screenCenterY;

    static {
        update();
    }

    public static void update() {
        factor = DISPLAY_HEIGHT / DESIGN_HEIGHT;
        screenCenterX = DISPLAY_WIDTH / 2f;
        screenCenterY = DISPLAY_HEIGHT / 2f;
    }

    public static float get(float value) {
        return value * factor;
    }
}
