// Stand-in for Minecraft 1.7.10's Packet: a network packet (the stand-in game hands packets over directly).
package net.minecraft.network;

public abstract class Packet {
}
