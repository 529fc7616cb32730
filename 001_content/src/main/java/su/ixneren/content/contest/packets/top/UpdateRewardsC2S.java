/*
 * A client-to-server packet with no fields; its receive handler passes a lambda with an empty body
 * to Invoke.server, so nothing is read from the packet.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Обновить награды
 */
@Value
@ElegantPacket
public class UpdateRewardsC2S implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {

        Invoke.server(() -> {
        });
    }

}
