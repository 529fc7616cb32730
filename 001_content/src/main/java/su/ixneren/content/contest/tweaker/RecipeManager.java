/*
 * Keeps one lazily created RecipeManager that owns the workbench recipes and contest items, and
 * registers the script classes with MineTweaker. Field initializers run before the constructor
 * body, so ContestItems adds ZenContest before the registration loop runs.
 */
package su.ixneren.content.contest.tweaker;

import java.util.ArrayList;
import java.util.List;

import minetweaker.MineTweakerAPI;

import su.ixneren.content.contest.tweaker.contest.ContestItems;
import su.ixneren.content.contest.tweaker.workbench.WBRecipeHelper;
import su.ixneren.content.contest.tweaker.workbench.WBRecipes;

public class RecipeManager {
    private static RecipeManager instance;

    public final WBRecipes wbRecipes = new WBRecipes();
    public final ContestItems contestItems = new ContestItems();

    public static RecipeManager getInstance() {
        if (instance == null) {
            instance = new RecipeManager();
        }
        return instance;
    }

    public static final List<Class<?>> zenClasses = new ArrayList<>();

    /**
     * Every class gathered in zenClasses so far is registered, including WBRecipeHelper and the
     * ZenContest entry added while contestItems was built.
     */
    public RecipeManager() {
        zenClasses.add(WBRecipeHelper.class);

        zenClasses.forEach(MineTweakerAPI::registerClass);
    }

}
