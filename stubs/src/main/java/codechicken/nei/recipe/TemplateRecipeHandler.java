// Stand-in for NotEnoughItems' TemplateRecipeHandler: a recipe view whose cached recipes (arecipes) are loaded by
// output / input id, the "item" id going to the ItemStack variants, on a fresh handler per lookup as NEI does.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler {
    public abstract class CachedRecipe {
        public abstract PositionedStack getResult();

        public List<PositionedStack> getIngredients() {
            return new ArrayList<>();
        }
    }

    public static class RecipeTransferRect {
        public final Rectangle rect;
        public final String outputId;
        public final Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }

    /** Transfer rects shown on other screens (a screen click, which the host has not, would use them). */
    public static class RecipeTransferRectHandler {
        public static void registerRectsToGuis(List<Class<? extends GuiContainer>> classes, List<RecipeTransferRect> rects) {
        }
    }

    public final ArrayList<CachedRecipe> arecipes = new ArrayList<>();
    public final LinkedList<RecipeTransferRect> transferRects = new LinkedList<>();

    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    public String getRecipeId() {
        return getOverlayIdentifier();
    }

    public String getOverlayIdentifier() {
        return null;
    }

    public int recipiesPerPage() {
        return 2;
    }

    public int numRecipes() {
        return arecipes.size();
    }

    public void onUpdate() {
    }

    public void drawBackground(int recipe) {
    }

    public void drawForeground(int recipe) {
    }

    public void drawExtras(int recipe) {
    }

    /** NEI's "recipes for" lookup: a new handler of this class loaded with outputId (e.g. "item", stack). */
    public TemplateRecipeHandler getRecipeHandler(String outputId, Object... results) {
        TemplateRecipeHandler handler = newInstance();
        handler.loadCraftingRecipes(outputId, results);
        return handler;
    }

    /** NEI's "uses of" lookup. */
    public TemplateRecipeHandler getUsageHandler(String inputId, Object... ingredients) {
        TemplateRecipeHandler handler = newInstance();
        handler.loadUsageRecipes(inputId, ingredients);
        return handler;
    }

    public void loadCraftingRecipes(String outputId, Object... results) {
        if (outputId.equals("item")) {
            loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    public void loadCraftingRecipes(ItemStack result) {
    }

    public void loadUsageRecipes(String inputId, Object... ingredients) {
        if (inputId.equals("item")) {
            loadUsageRecipes((ItemStack) ingredients[0]);
        }
    }

    public void loadUsageRecipes(ItemStack ingredient) {
    }

    private TemplateRecipeHandler newInstance() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
