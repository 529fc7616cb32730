// Stand-in for Minecraft 1.7.10's Timer: ticks per second and the partial tick of the frame being drawn.
package net.minecraft.util;

public class Timer {

    public float field_74281_c;

    public Timer(float ticksPerSecond) {
    }
}
