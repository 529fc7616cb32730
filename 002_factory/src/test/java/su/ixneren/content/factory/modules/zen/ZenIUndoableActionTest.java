package su.ixneren.content.factory.modules.zen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import minetweaker.MineTweakerAPI;

import org.junit.jupiter.api.Test;

import su.ixneren.content.factory.modules.zen.register.utils.ZenIUndoableAction;

/** F8: a ZenIUndoableAction adds its recipe to the collection and undo removes it. */
class ZenIUndoableActionTest {

    /** F8: apply through MineTweaker, then undo. */
    @Test
    void applyAddsTheRecipeAndUndoRemovesIt() {
        ObjectArrayList<Object> recipes = ObjectArrayList.of("kept");
        MineTweakerAPI.apply(new ZenIUndoableAction("added", recipes));
        assertEquals(List.of("kept", "added"), recipes);
        MineTweakerAPI.undoAll();
        assertEquals(List.of("kept"), recipes);
    }
}
