// Stand-in for the su.ixneren.lib library's IModalPane: a pane drawn over a GuiScreenMeta, closed by a click.
package su.ixneren.lib.api.gui.components.modal;

public interface IModalPane {
    void draw(float mouseX, float mouseY, boolean drawBackground);

    void mouseClicked(float mouseX, float mouseY, int button);

    void close();
}
