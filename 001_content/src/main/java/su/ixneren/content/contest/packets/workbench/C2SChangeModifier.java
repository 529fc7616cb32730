package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.content.contest.config.AdvWorkbenchConfig;
import su.ixneren.content.contest.tile.TileAdvExperimentalWorkbench;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.utils.WorkbenchUtils;

/**
 * Moves the advanced workbench's modifier to the next value of the configured array, from the last
 * back to the first; a started recipe keeps the modifier it was paid for.
 */
@Value
@ElegantPacket
public class C2SChangeModifier implements ClientToServerPacket {

    int x, y, z;

    @Override
    public void onReceive(EntityPlayerMP player) {
        TileExperimentalWorkbench tile = WorkbenchUtils.findTile(player.field_70170_p, x, y, z);

        if (!(tile instanceof TileAdvExperimentalWorkbench) || tile.isRecipeStarted()) return;

        TileAdvExperimentalWorkbench adv = (TileAdvExperimentalWorkbench) tile;
        int[] modifiers = AdvWorkbenchConfig.ModifierList.modifierArray;
        if (modifiers.length == 0) return;

        // A value missing from the array (index -1) moves to the first one.
        int index = -1;
        for (int i = 0; i < modifiers.length; i++) {
            if (modifiers[i] == adv.getModifier()) {
                index = i;
                break;
            }
        }

        adv.setModifier(modifiers[(index + 1) % modifiers.length]);
        player.field_70170_p.func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }
}
