// Stand-in for Minecraft 1.7.10's GuiScreen: a screen sized by func_146280_a, fed mouse events from the Mouse queue
// (func_146269_k / func_146274_d) and drawn by calling func_73863_a with a mouse position.
package net.minecraft.client.gui;

import java.util.List;

import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;

    /** setWorldAndResolution: takes the game and size, then lays the screen out. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** mouseClicked */
    protected void func_73864_a(int mouseX, int mouseY, int button) {
    }

    /** handleMouseInput: a press of the current event becomes a click at its position. */
    public void func_146274_d() {
        if (Mouse.getEventButton() != -1 && Mouse.getEventButtonState())
            func_73864_a(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** Forge's tooltip: the lines are drawn (with shadow) beside the mouse. */
    protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
        if (lines == null || font == null) return;
        int lineY = y - 12;
        for (String line : lines) {
            font.func_78261_a(line, x + 12, lineY, -1);
            lineY += 10;
        }
    }
}
