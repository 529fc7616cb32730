// Stand-in for the su.ixneren.lib library's TileUpdateUtils: sends a tile's state to the players near it, by marking its block for
// update so the game hands the tile's description packet to the client tile.
package su.ixneren.lib.utils;

import net.minecraft.world.World;

public class TileUpdateUtils {
    public static void dispatchTEToNearbyPlayers(World world, int x, int y, int z) {
        world.func_147471_g(x, y, z);
    }
}
