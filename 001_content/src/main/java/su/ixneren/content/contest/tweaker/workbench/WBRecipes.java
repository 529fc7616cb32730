/*
 * Holds workbench recipes and uses each recipe's output as its key. canAdd refuses a recipe whose
 * output strictly matches one already stored, and getInputFor looks a recipe up by that output.
 */
package su.ixneren.content.contest.tweaker.workbench;

import net.minecraft.item.ItemStack;

import su.ixneren.content.contest.tweaker.base.IRecipes;
import su.ixneren.content.contest.utils.WorkbenchUtils;

public class WBRecipes extends IRecipes<WBRecipe> {

    public WBRecipes() {
        super(IZenWBRecipe.class);
    }

    @Override
    public boolean canAdd(WBRecipe addedRecipe) {
        for (WBRecipe recipe : recipes) {
            if (WorkbenchUtils.isStackEqualStrict(recipe.getOutput(), addedRecipe.getOutput()))
                return false;
        }
        return true;
    }

    @Override
    public String getName() {
        return "Workbench";
    }

    public WBRecipe getInputFor(ItemStack output) {
        for (WBRecipe recipe : recipes) {
            if (WorkbenchUtils.isStackEqualStrict(recipe.getOutput(), output)) {
                return recipe;
            }
        }
        // Returns the first recipe whose output matches, or null when none does.
        return null;
    }

}
