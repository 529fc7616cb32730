/*
 * On receipt, the server finds the top board tile at the sent position and ignores the packet if
 * there is none. Otherwise it sets all three offsets together through chained setters and marks
 * the block for update.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.content.contest.tile.TileContestTop;
import su.ixneren.content.contest.utils.ContestUtils;

/**
 * Sets the top board's offset (from /contesttop shift).
 */
@Value
@ElegantPacket
public class SetOffsetC2S implements ClientToServerPacket {

    int x, y, z;
    double xOffset, yOffset, zOffset;

    @Override
    public void onReceive(EntityPlayerMP player) {
        TileContestTop tile = ContestUtils.getTileContestTop(player.field_70170_p, x, y, z);

        if (tile == null) return;

        // All three axes are replaced together, so a change to one axis must still resend the
        // other two.
        tile.setXOffset(xOffset)
                .setYOffset(yOffset)
                .setZOffset(zOffset);

        player.field_70170_p.func_147471_g(x, y, z);
    }
}
