// Stand-in for NotEnoughItems' API: records recipe and usage handlers and hidden items.
package codechicken.nei.api;

import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class API {
    /**
     * These public lists exist only in this stub; NEI's API keeps registered handlers elsewhere.
     */
    public static final List<TemplateRecipeHandler> recipeHandlers = new ArrayList<>();
    public static final List<TemplateRecipeHandler> usageHandlers = new ArrayList<>();
    public static final List<ItemStack> hiddenItems = new ArrayList<>();

    public static void registerRecipeHandler(TemplateRecipeHandler handler) {
        recipeHandlers.add(handler);
    }

    public static void registerUsageHandler(TemplateRecipeHandler handler) {
        usageHandlers.add(handler);
    }

    public static void hideItem(ItemStack stack) {
        hiddenItems.add(stack);
    }
}
