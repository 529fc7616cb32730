/*
 * Server handler for taking a finished result. It splits count x modifier into stacks of at most
 * the item's maximum size, and each stack goes to the inventory or is dropped. Afterwards it
 * clears the recipe and tells the client, via GiveResultS2C, what was given.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.utils.RecipeProcess;
import su.ixneren.content.contest.utils.WorkbenchUtils;

/**
 * Hands a completed recipe's result (count x modifier) to the player, dropping what does not fit,
 * and clears the recipe.
 */
@Value
@ElegantPacket
public class TakeResultC2S implements ClientToServerPacket {

    int x, y, z;
    /**
     * Sent by the client; it multiplies the result count.
     */
    int modifier;

    @Override
    public void onReceive(EntityPlayerMP player) {
        TileExperimentalWorkbench tile = WorkbenchUtils.findTile(player.field_70170_p, x, y, z);

        if (tile == null || !tile.isRecipeCompleted()) return;

        RecipeProcess process = tile.getRecipeProcess();
        ItemStack result = process.getResult();

        // A result of 2 with modifier 3 hands out 6 items.
        int count = result.field_77994_a * modifier;
        // The floor of 1 keeps the loop shrinking count even for a maximum stack size of 0.
        int maxSize = Math.max(result.func_77976_d(), 1);

        while (count > 0) {
            // With 100 items and a maximum of 64, this yields a stack of 64, then one of 36.
            ItemStack stack = WorkbenchUtils.copyStackWithSize(result, Math.min(count, maxSize));
            count -= stack.field_77994_a;

            // If not all of the stack fits, the part left in it is dropped at the player.
            if (!player.field_71071_by.func_70441_a(stack) && stack.field_77994_a > 0)
                player.func_71019_a(stack, false);
        }

        // result and process were read before this line, so clearing does not affect the message
        // below.
        tile.clearRecipe();
        player.field_70170_p.func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);

        new GiveResultS2C(WorkbenchUtils.copyStackWithSize(result, result.field_77994_a * modifier), process.getRarity()).sendToPlayer(player);
    }
}
