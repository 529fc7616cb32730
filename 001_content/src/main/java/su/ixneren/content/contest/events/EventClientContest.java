/*
 * Holds two client event handlers. When a world whose field_72995_K is set unloads, every
 * workbench recipe clears its client entity item for that world. A nonzero mouse wheel turn while
 * TableRenderUtils.TABLE_MOUSE_OVER is set moves that table's cursor and cancels the event.
 */
package su.ixneren.content.contest.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.event.world.WorldEvent;

import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.utils.TableRenderUtils;

public class EventClientContest {

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload e) {
        if (!e.world.field_72995_K) {
            return;
        }

        for (WBRecipe recipe : RecipeManager.getInstance().wbRecipes.recipes) {
            recipe.clearClientEntityItem(e.world);
        }
    }

    @SubscribeEvent
    public void onMouseInput(MouseEvent e) {
        if (e.dwheel == 0) {
            return;
        }

        if (TableRenderUtils.TABLE_MOUSE_OVER == null) {
            return;
        }

        // Scrolling up (positive dwheel) moves the cursor by -1 and scrolling down moves it by +1.
        // hoverProcess runs on whatever updateCursor returns.
        TableRenderUtils.TABLE_MOUSE_OVER.updateCursor(e.dwheel > 0 ? -1 : 1).hoverProcess();

        // The event is cancelled so the game does not also act on this wheel turn.
        e.setCanceled(true);
    }

}
