/*
 * Carries one changed synchronized value from server to client and, when it arrives, applies it to
 * the client's tile at the packet's coordinates. If the player's open container is tied to a tile
 * at those same coordinates, the value is also applied to that container. Both writes go through
 * SyncReflectionUtils.setFieldValue with the field key and raw bytes.
 */
package su.ixneren.content.factory.modules.sync.variables.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.content.factory.api.syncVariables.IContainerHasTile;
import su.ixneren.content.factory.modules.sync.variables.common.utils.SyncReflectionUtils;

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
        // A missing tile at that position, for example one not yet loaded on the client, is
        // skipped instead of failing.
        TileEntity tile = minecraft.field_71441_e.func_147438_o(x, y, z);
        if (tile != null) SyncReflectionUtils.setFieldValue(tile, fieldKey, newValue);

        Container container = minecraft.field_71439_g.field_71070_bA;
        if (container instanceof IContainerHasTile) {
            TileEntity containerTile = ((IContainerHasTile) container).getContainerTile();
            // The container is updated only when its tile sits at exactly the packet's x, y and z,
            // so a value sent for another block never lands in the container that is open.
            if (containerTile != null && containerTile.field_145851_c == x && containerTile.field_145848_d == y && containerTile.field_145849_e == z)
                SyncReflectionUtils.setFieldValue(container, fieldKey, newValue);
        }
    }
}
