/*
 * Server handler for clicking one input of the workbench's selected recipe. It rebuilds the
 * clicked ingredient from NBT and takes that input's amount from the recipe. It subtracts what the
 * tile already stores, then tops up the rest from item stacks or a currency balance. Nothing
 * happens when no recipe is selected, when a recipe has started, or when the input is already
 * covered.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.ingredients.Ingredient;
import su.ixneren.content.contest.ingredients.IngredientCurrency;
import su.ixneren.content.contest.ingredients.IngredientStack;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

/**
 * Deposits what is still missing of one input of the selected recipe (amount x modifier, less what
 * storage holds): matching stacks from the player's inventory, or currency from their balance.
 */
@Value
@ElegantPacket
public class ClickInputItemC2S implements ClientToServerPacket {

    NBTTagCompound nbtInput;
    int x, y, z;
    /**
     * Sent by the client; it multiplies each input's required amount.
     */
    int modifier;

    @Override
    public void onReceive(EntityPlayerMP player) {
        TileExperimentalWorkbench tile = WorkbenchUtils.findTile(player.field_70170_p, x, y, z);

        if (tile == null || tile.isRecipeStarted() || tile.getSelected() == null) return;

        IIngredient clicked = Ingredient.loadFromNBT(nbtInput);
        if (clicked == null) return;

        // The amount comes from the recipe, not from the packet.
        IIngredient input = null;
        for (IIngredient in : tile.getSelected().getInputs()) {
            if (in.equals(clicked)) {
                input = in;
                break;
            }
        }
        if (input == null) return;

        // Worked example: a recipe amount of 4 with modifier 3 and 5 already stored gives a
        // missing count of 4 x 3 - 5 = 7.
        int missing = input.getAmount() * modifier - tile.getHasAmount(input);
        if (missing <= 0) return;

        if (input instanceof IngredientStack) {
            ItemStack[] inventory = player.field_71071_by.field_70462_a;

            // Scans the main inventory array in order and stops as soon as nothing is missing.
            for (int i = 0; i < inventory.length && missing > 0; i++) {
                ItemStack stack = inventory[i];
                if (!IngredientStack.isStackAllow((IngredientStack) input, stack, true)) continue;

                // With 7 missing and a stack of 5, all 5 are taken and 2 remain missing for the
                // later slots.
                int take = Math.min(missing, stack.field_77994_a);
                tile.addToStorage(new IngredientStack(stack, take));

                stack.field_77994_a -= take;
                // Stacks that reach zero are removed, so the slot reads as empty.
                if (stack.field_77994_a <= 0) inventory[i] = null;

                missing -= take;
            }

            // Flags the player inventory as changed after the direct edits to its array.
            player.field_71071_by.func_70296_d();
        } else if (input instanceof IngredientCurrency) {
            IngredientCurrency currency = (IngredientCurrency) input;
            // Capped by the balance: with 7 missing and a balance of 3, only 3 are deposited.
            int take = (int) Math.min(missing, CurrencyHandler.getBalance(player, currency.getCurrency()));

            // Storage is only filled after a successful withdrawal, so a failed one leaves both
            // the tile and the balance untouched.
            if (take <= 0 || !CurrencyHandler.withdraw(player, currency.getCurrency(), take)) return;

            tile.addToStorage(new IngredientCurrency(currency.getCurrency().getCurrencyId(), take));
        }

        player.field_70170_p.func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }
}
