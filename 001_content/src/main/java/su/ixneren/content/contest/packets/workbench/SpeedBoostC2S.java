/*
 * Server handler for the boost button. It checks that the recipe is running and not finished
 * before charging, so no currency is taken for an idle or completed workbench. A failed withdrawal
 * ends the handler without a boost, and a successful one boosts the process and marks the tile for
 * update.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

/**
 * Boosts a running recipe by 25 % for 25 of CURRENCY_TO_BOOST (the amount the GUI shows).
 */
@Value
@ElegantPacket
public class SpeedBoostC2S implements ClientToServerPacket {

    /**
     * Resolved once, when the class loads, from the currency handler.
     */
    public static final Currency CURRENCY_TO_BOOST = CurrencyHandler.getGemCurrency();
    private static final int AMOUNT_TO_BOOST = 25;

    int x, y, z;

    @Override
    public void onReceive(EntityPlayerMP player) {
        TileExperimentalWorkbench tile = WorkbenchUtils.findTile(player.field_70170_p, x, y, z);

        if (tile == null || !tile.isRecipeStarted() || tile.isRecipeCompleted()) return;

        if (!CurrencyHandler.withdraw(player, CURRENCY_TO_BOOST, AMOUNT_TO_BOOST)) return;

        // By how much the speed rises is decided inside the recipe process.
        tile.getRecipeProcess().boostSpeed();
        player.field_70170_p.func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }
}
