// Stand-in for the server's Bukkit bridge: asks the server plugins whether a player may break a block (here always yes).
package ru.ixneren.api;

public class BukkitBridge {
    public static boolean breakBlock(Object player, int x, int y, int z) {
        return true;
    }
}
