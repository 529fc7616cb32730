// Stand-in for ElegantNetworking's ServerToClientPacket: sent to a player, handled on the client.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.PacketTransport;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft mc);

    default void sendToPlayer(EntityPlayerMP player) {
        PacketTransport.sendToPlayer(this, player);
    }
}
