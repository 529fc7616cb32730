/*
 * Abstract base for undoable MineTweaker actions that add a recipe; subclasses supply apply and
 * undo, and this class fixes the texts that describe them.
 */
package su.ixneren.content.contest.tweaker.base;

import minetweaker.IUndoableAction;

public abstract class IActionAdd implements IUndoableAction {

    private final String name;
    private final String titleRecipe;

    public IActionAdd(String name, String titleRecipe) {
        this.name = name;
        this.titleRecipe = titleRecipe;
    }

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public String describe() {
        return String.format("[%s] Добавлен рецепт -> %s", name, titleRecipe);
    }

    @Override
    public String describeUndo() {
        return String.format("[%s] Удалён добавленный рецепт -> %s", name, titleRecipe);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }
}
