/*
 * Wraps one recipe and the collection it belongs to as a MineTweaker action: apply adds the recipe
 * and undo removes it again, so the change can be reversed.
 */
package su.ixneren.content.factory.modules.zen.register.utils;

import it.unimi.dsi.fastutil.objects.ObjectCollection;

import minetweaker.IUndoableAction;

public class ZenIUndoableAction implements IUndoableAction {

    protected final Object recipe;
    protected final ObjectCollection recipeCollection;

    public ZenIUndoableAction(
        Object recipe,
        ObjectCollection recipeCollection
    ) {
        this.recipe = recipe;
        this.recipeCollection = recipeCollection;
    }

    @Override
    public void apply() {
        // Whether a second apply stores a second copy depends on the collection type: a set keeps
        // one, a list would hold two.
        recipeCollection.add(recipe);
    }

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public void undo() {
        recipeCollection.remove(recipe);
    }

    @Override
    public String describe() {
        // Both descriptions call recipe.toString(), so a null recipe only fails here, not at
        // construction.
        return "Adding recipe to " + recipeCollection.getClass().getName() + ": " + recipe.toString();
    }

    @Override
    public String describeUndo() {
        return "Removing recipe from " + recipeCollection.getClass().getName() + ": " + recipe.toString();
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }
}
