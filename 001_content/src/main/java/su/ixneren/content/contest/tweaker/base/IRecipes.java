/*
 * Generic recipe store: the constructor registers a class with RecipeManager, every add passes
 * through the subclass's canAdd filter, and removals drop entries from the public list.
 */
package su.ixneren.content.contest.tweaker.base;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.content.contest.tweaker.RecipeManager;

public abstract class IRecipes<Recipe extends IRecipe> {

    public final List<Recipe> recipes = new ArrayList<>();

    public IRecipes(Class<?> zenClass) {
        // A null class is skipped, so the store still works but registers nothing.
        if (zenClass != null)
            RecipeManager.zenClasses.add(zenClass);
    }

    public void addRecipe(Recipe addedRecipe) {
        if (canAdd(addedRecipe))
            recipes.add(addedRecipe);
    }

    public void addRecipes(ArrayList<Recipe> addedRecipes) {
        for (Recipe addedRecipe : addedRecipes) {
            addRecipe(addedRecipe);
        }
    }

    public abstract boolean canAdd(Recipe addedRecipe);
    public abstract String getName();

    public void removeRecipe(Recipe removedRecipe) {
        // List.remove matches by equals and drops only the first match, so a duplicate stays in
        // the list.
        recipes.remove(removedRecipe);
    }

    public void removeRecipes(ArrayList<Recipe> removedRecipes) {
        for (Recipe removedRecipe : removedRecipes) {
            removeRecipe(removedRecipe);
        }
    }

}
