package su.ixneren.content.factory.modules.sync.variables.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

/**
 * One changed @Syncable value: the field key, the serialized value and the block position. The
 * fields keep the serializer's wire order.
 */
@Value @ElegantPacket
public class S2CSynchronizeVariable implements ServerToClientPacket {

    byte fieldKey;
    byte[] newValue;
    int x;
    int y;
    int z;

    @Override
    public void onReceive(Minecraft minecraft) {

    }
}
