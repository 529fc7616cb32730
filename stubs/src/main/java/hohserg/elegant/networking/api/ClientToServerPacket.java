// Stand-in for ElegantNetworking's ClientToServerPacket: sent from the client, handled with the server player.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.PacketTransport;

import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {
    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        PacketTransport.sendToServer(this);
    }
}
