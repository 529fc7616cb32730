// Stand-in for MineTweaker3's IngredientStack: a script ingredient (its matching items) with an amount.
package minetweaker.api.item;

import java.util.List;

public class IngredientStack {
    private final List<IItemStack> items;
    private final int amount;

    public IngredientStack(List<IItemStack> items, int amount) {
        this.items = items;
        this.amount = amount;
    }

    public List<IItemStack> getItems() {
        return items;
    }

    public int getAmount() {
        return amount;
    }
}
