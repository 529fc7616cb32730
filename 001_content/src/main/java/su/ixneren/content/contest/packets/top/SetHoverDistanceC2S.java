/*
 * On receipt, the server finds the top board tile at the sent position and drops the packet if
 * there is none. Otherwise it stores the distance unchanged and marks the block for update.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.content.contest.tile.TileContestTop;
import su.ixneren.content.contest.utils.ContestUtils;

/**
 * Sets the top board's hover distance (from /contesttop hoverDistance).
 */
@Value
@ElegantPacket
public class SetHoverDistanceC2S implements ClientToServerPacket {

    int x, y, z;
    double hoverDistance;

    @Override
    public void onReceive(EntityPlayerMP player) {
        TileContestTop tile = ContestUtils.getTileContestTop(player.field_70170_p, x, y, z);

        if (tile == null) return;

        tile.setHoverDistance(hoverDistance);

        // Marking the block for update resends the tile to clients watching that position.
        player.field_70170_p.func_147471_g(x, y, z);
    }
}
