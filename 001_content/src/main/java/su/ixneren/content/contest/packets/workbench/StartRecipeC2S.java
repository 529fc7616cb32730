/*
 * Server handler for the start button. It finds the workbench tile and lets canStartRecipe decide
 * whether the recipe may begin. It then starts it and marks the tile's position for update.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.utils.WorkbenchUtils;

@Value
@ElegantPacket
public class StartRecipeC2S implements ClientToServerPacket {

    int x, y, z;

    @Override
    public void onReceive(EntityPlayerMP player) {
        TileExperimentalWorkbench tile = WorkbenchUtils.findTile(player.field_70170_p, x, y, z);

        // Every start condition lives in canStartRecipe; this handler adds none of its own.
        if (tile == null || !tile.canStartRecipe()) return;

        tile.startRecipe();
        player.field_70170_p.func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }
}
