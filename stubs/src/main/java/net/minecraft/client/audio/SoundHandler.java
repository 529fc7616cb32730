// Stand-in for Minecraft 1.7.10's SoundHandler: plays nothing, but keeps the sounds asked for so they can be read.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    private final List<ISound> played = new ArrayList<>();

    /** playSound */
    public void func_147682_a(ISound sound) {
        played.add(sound);
    }
}
