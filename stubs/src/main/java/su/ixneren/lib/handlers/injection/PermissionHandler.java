// Stand-in for the su.ixneren.lib library's PermissionHandler: whether a server player is an op, from the running server's ops list.
package su.ixneren.lib.handlers.injection;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PermissionHandler {
    public static boolean isOp(EntityPlayerMP player) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        return server != null && server.ops.contains(player.func_70005_c_());
    }
}
