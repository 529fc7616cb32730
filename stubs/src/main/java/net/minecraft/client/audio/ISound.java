// Stand-in for Minecraft 1.7.10's ISound: a sound to play, by location.
package net.minecraft.client.audio;

public interface ISound {
}
