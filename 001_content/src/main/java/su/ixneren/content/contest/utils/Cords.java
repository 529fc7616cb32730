/*
 * Pixel layout constants for the workbench GUI. Obj pairs an origin on the texture sheet with a
 * size, Cord is a screen offset, and CustomImages.render combines the two to draw one region of
 * the sheet.
 */
package su.ixneren.content.contest.utils;

public class Cords {

    public static class Obj {

        public final int x, y, w, h;

        /**
         * Size-only rectangle: x and y are set to -1, so only w and h carry data.
         */
        public Obj(int w, int h) {
            this.x = -1;
            this.y = -1;
            this.w = w;
            this.h = h;
        }

        public Obj(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

    }

    public static class Cord {

        public final int x, y;

        public Cord(int x, int y) {
            this.x = x;
            this.y = y;
        }

    }

    // # WORKBENCH
    public static final Obj WORKBENCH_BG = new Obj(0, 0, 279, 218);
    public static final Cord WORKBENCH_INV = new Cord(60, 137);
    public static final Cord WORKBENCH_RECIPES = new Cord(9, 16);
    public static final Obj WORKBENCH_RECIPE = new Obj(34, 34);
    /**
     * The three button states are stacked in one column at u 313, each 21 pixels high, at y 0, 21
     * and 42.
     */
    public static final Obj WORKBENCH_BTN_SPEED_BOOST = new Obj(313, 0, 111, 21);
    public static final Obj WORKBENCH_BTN_CREATE = new Obj(313, 21, 111, 21);
    public static final Obj WORKBENCH_BTN_CREATE_OFF = new Obj(313, 42, 111, 21);
    public static final Obj WORKBENCH_INFO = new Obj(131, 16, 140, 106);
    public static final Obj WORKBENCH_TEXT_RECIPE = new Obj(348, 63, 76, 5);
    public static final Obj WORKBENCH_TEXT_PROCESS = new Obj(329, 70, 95, 5);
    public static final Obj WORKBENCH_ALL_RECIPES = new Obj(57, 0, 168, 11);

}
