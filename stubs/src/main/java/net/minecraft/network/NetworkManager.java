// Stand-in for Minecraft 1.7.10's NetworkManager: the connection a packet arrived on (client or server end).
package net.minecraft.network;

public class NetworkManager {
}
