// Stand-in for Minecraft 1.7.10's GameSettings: the option the host reads (GUI scale, 0 = auto).
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74335_Z;
}
