// Stand-in for Minecraft 1.7.10's Gui: base of screens and overlays, with its z level.
package net.minecraft.client.gui;

public class Gui {
}
