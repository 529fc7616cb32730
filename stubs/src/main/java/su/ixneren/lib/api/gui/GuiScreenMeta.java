// Stand-in for the su.ixneren.lib library's GuiScreenMeta: a GuiScreen that remembers the screen it was opened over, the last mouse
// position and a current modal pane, which gets the clicks while open.
package su.ixneren.lib.api.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import su.ixneren.lib.api.gui.components.modal.IModalPane;

public class GuiScreenMeta extends GuiScreen {
    public final GuiScreen previousGui;
    public int mouseX, mouseY;
    public int layer;
    private IModalPane currentModalPane;

    public GuiScreenMeta() {
        this.previousGui = Minecraft.func_71410_x().field_71462_r;
    }

    public IModalPane getCurrentModalPane() {
        return currentModalPane;
    }

    public void setCurrentModalPane(IModalPane pane) {
        this.currentModalPane = pane;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        if (currentModalPane != null) currentModalPane.mouseClicked(mouseX, mouseY, button);
        else super.func_73864_a(mouseX, mouseY, button);
    }
}
