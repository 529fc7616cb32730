// Stand-in for MineTweaker3's IUndoableAction: a script action that can be applied and undone.
package minetweaker;

public interface IUndoableAction {
    void apply();

    boolean canUndo();

    void undo();

    String describe();

    String describeUndo();

    Object getOverrideKey();
}
