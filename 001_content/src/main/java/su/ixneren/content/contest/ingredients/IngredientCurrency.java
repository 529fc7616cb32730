/*
 * A currency ingredient: an amount of a currency looked up by id, optionally tied to a UUID in by.
 * writeToNBT stores id and by, then lets the base add amount and type, matching the keys
 * loadFromNBT reads. Its equals replaces the base one so that the owner also takes part.
 */
package su.ixneren.content.contest.ingredients;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

public class IngredientCurrency extends Ingredient {
    public Currency currency;
    public UUID by;

    public IngredientCurrency(String id, int amount) {
        super(amount);
        // Resolves the id through CurrencyHandler.currencyList at construction. writeToNBT,
        // getDisplayName and drawIcon all read from the resolved currency.
        this.currency = CurrencyHandler.currencyList.get(id);
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("id", currency.getCurrencyId());
        if (by != null) nbt.func_74778_a("by", by.toString());
        return super.writeToNBT(nbt);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public String getDisplayName() {
        return currency.getCurrencyName();
    }

    @Override
    public String getType() {
        return "currency";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void drawIcon(int x, int y, int size) {
        RenderUtils.drawRect(x, y, size, size, currency.getIcon());
    }

    @Override
    boolean isAccept(IIngredient ingredient) {
        // Compares currencies by reference, so both sides must hold the same object.
        return ingredient instanceof IngredientCurrency && ((IngredientCurrency) ingredient).getCurrency() == getCurrency();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IngredientCurrency) {
            IngredientCurrency that = (IngredientCurrency) o;
            // A null by on either side acts as a wildcard. Owner A matches owner A or no owner,
            // but does not match owner B.
            return that.getType().equals(getType()) && isAccept(that) && (this.by == null || that.getBy() == null || this.by.equals(that.getBy()));
        }
        return false;
    }

    public Currency getCurrency() {
        return currency;
    }

    public UUID getBy() {
        return by;
    }

    public IngredientCurrency setBy(UUID by) {
        this.by = by;
        return this;
    }
}
