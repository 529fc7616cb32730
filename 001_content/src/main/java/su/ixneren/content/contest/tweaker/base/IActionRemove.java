/*
 * Abstract base for undoable MineTweaker actions that remove recipes; subclasses carry out the
 * removal and its reversal, and this class supplies the fixed describe texts.
 */
package su.ixneren.content.contest.tweaker.base;

import minetweaker.IUndoableAction;

public abstract class IActionRemove implements IUndoableAction {

    private final String name;
    private final String titleRecipe;

    public IActionRemove(String name, String titleRecipe) {
        this.name = name;
        this.titleRecipe = titleRecipe;
    }

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public String describe() {
        return String.format("[%s] Удалёны рецепты -> %s", name, titleRecipe);
    }

    @Override
    public String describeUndo() {
        return String.format("[%s] Отменено удаление рецептов -> %s", name, titleRecipe);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }
}
