// Stand-in for NotEnoughItems' GuiContainerManager: switching between 2D and 3D item drawing (nothing is drawn).
package codechicken.nei.guihook;

public class GuiContainerManager {
    public static void enable3DRender() {
    }

    public static void enable2DRender() {
    }
}
