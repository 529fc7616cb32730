// Stand-in for MineTweaker3's MineTweakerAPI: records the classes registered for scripts and runs and records actions.
package minetweaker;

import java.util.ArrayList;
import java.util.List;

public class MineTweakerAPI {
    /** Classes registered for scripts, in order (host member). */
    public static final List<Class<?>> registeredClasses = new ArrayList<>();
    /** Actions applied and not yet undone, in order (host member). */
    public static final List<IUndoableAction> actions = new ArrayList<>();

    public static void registerClass(Class<?> annotatedClass) {
        registeredClasses.add(annotatedClass);
    }

    public static void apply(IUndoableAction action) {
        action.apply();
        actions.add(action);
    }

    /** Host member: undoes the recorded actions that can be undone, last first, as a script reload does. */
    public static void undoAll() {
        for (int i = actions.size() - 1; i >= 0; i--) {
            IUndoableAction action = actions.get(i);
            if (action.canUndo()) {
                action.undo();
                actions.remove(i);
            }
        }
    }
}
