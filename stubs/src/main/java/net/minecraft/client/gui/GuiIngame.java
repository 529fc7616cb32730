// Stand-in for Minecraft 1.7.10's GuiIngame: the in-game overlay (the HUD); the vanilla one draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    protected final Minecraft field_73839_d;

    public GuiIngame(Minecraft mc) {
        field_73839_d = mc;
    }

    /** renderGameOverlay */
    public void func_73830_a(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
    }
}
