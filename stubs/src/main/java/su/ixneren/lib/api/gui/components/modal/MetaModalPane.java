// Stand-in for the su.ixneren.lib library's MetaModalPane: a modal pane of a GuiScreenMeta on a layer; a click closes it, and closing
// goes back to the previous pane.
package su.ixneren.lib.api.gui.components.modal;

import su.ixneren.lib.api.gui.GuiScreenMeta;

public class MetaModalPane implements IModalPane {
    protected final GuiScreenMeta currentScreen;
    protected final int layer;
    protected final float x, y;
    protected IModalPane previousPane;

    public MetaModalPane(GuiScreenMeta currentScreen, int layer, float x, float y) {
        this.currentScreen = currentScreen;
        this.layer = layer;
        this.x = x;
        this.y = y;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {
        currentScreen.layer = layer;
    }

    @Override
    public void mouseClicked(float mouseX, float mouseY, int button) {
        close();
    }

    @Override
    public void close() {
        currentScreen.setCurrentModalPane(previousPane);
    }
}
