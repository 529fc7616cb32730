// Stand-in for Forge 1.7.10's MouseEvent: the current Mouse event's wheel turn, cancelable.
package net.minecraftforge.client.event;

import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

@Cancelable
public class MouseEvent extends Event {
    public final int dwheel = Mouse.getEventDWheel();
}
