/*
 * NEI integration entry point: loadConfig registers the workbench recipe handler for both recipe
 * and usage lookups. The static init attaches handler tab info and catalyst blocks to it and hides
 * two cup items. The name metaexperimentalworkbench passed to init's helpers equals the handler's
 * getRecipeId, which ties the tab and catalysts to that handler. init is separate from loadConfig,
 * so it runs only when called from elsewhere.
 */
package su.ixneren.content.contest.nei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import codechicken.nei.recipe.CatalystInfo;
import codechicken.nei.recipe.GuiRecipeTab;
import codechicken.nei.recipe.HandlerInfo;
import codechicken.nei.recipe.RecipeCatalysts;
import codechicken.nei.recipe.TemplateRecipeHandler;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.content.common.items.ContentItemRegistry;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.contest.nei.recipehandlers.ExperementalWorkbenchRecipeHandler;

public class NEIConfig implements IConfigureNEI {
    @Override
    public void loadConfig() {

        System.out.println("[MetaContent]: Loading NEI compatibility...");

        registerRecipeHandler(new ExperementalWorkbenchRecipeHandler());

    }

    public static void init() {
        // The standard and the advanced workbench are both pushed under one handler name, so both
        // blocks appear as catalysts for the same recipe list. The second handler info is put
        // under the same key as the first.
        pushHandlerInfo("metaexperimentalworkbench", "metacontent:experimentalWorkbench", 1);
        pushCatalystsInfo("metaexperimentalworkbench", ContestRegistry.EXPERIMENTAL_WORKBENCH, 0);

        pushHandlerInfo("metaexperimentalworkbench", "metacontent:advExperimentalWorkbench", 1);
        pushCatalystsInfo("metaexperimentalworkbench", ContestRegistry.ADV_EXPERIMENTAL_WORKBENCH, 0);

        API.hideItem(new ItemStack(ContentItemRegistry.cupLegendary));
        API.hideItem(new ItemStack(ContentItemRegistry.cupUsual));
    }

    /**
     * Builds tab info with the given item id as its item, sets its dimensions from the info's own
     * height and width, then stores it in handlerAdderFromIMC keyed by name.
     */
    private static void pushHandlerInfo(String name, String itemID, int maxRecipesPerPage) {
        HandlerInfo handlerInfo = new HandlerInfo(
                name, "MetaContent", "metacontent", true, null);

        handlerInfo.setHandlerDimensions(
                handlerInfo.getHeight(),
                handlerInfo.getWidth(),
                maxRecipesPerPage
        );

        handlerInfo.setItem(itemID, null);

        GuiRecipeTab.handlerAdderFromIMC.put(name, handlerInfo);
    }

    /**
     * Wraps one item of the block at the given meta as a catalyst for the named handler.
     */
    private static void pushCatalystsInfo(String name, Block block, int meta) {
        RecipeCatalysts.addRecipeCatalyst(
                name,
                new CatalystInfo(new ItemStack(block, 1, meta), 0)
        );
    }

    /**
     * Registering the same instance for both lookups lets one handler answer both "how is this
     * made" and "what is this used in".
     */
    private void registerRecipeHandler(TemplateRecipeHandler templateRecipeHandler) {
        API.registerUsageHandler(templateRecipeHandler);
        API.registerRecipeHandler(templateRecipeHandler);
    }

    @Override
    public String getName() {
        return "MetaContent";
    }

    @Override
    public String getVersion() {
        return "2.0.0";
    }

}
