/*
 * Builds a workbench container that shows only the player's own inventory. The constructor passes
 * three rows of nine main-inventory slots, then a row of nine hotbar slots, to func_75146_a, all
 * laid out from the Cords.WORKBENCH_INV origin. It keeps the tile for getTile. func_82846_b always
 * returns null and func_75145_c always returns true.
 */
package su.ixneren.content.contest.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.utils.Cords;

public class ContainerWorkbench extends Container {

    static final int SLOT_PADDING = 18;
    static final int HOT_BAR_PADDING = 4;

    final TileExperimentalWorkbench tile;

    public ContainerWorkbench(EntityPlayer player, TileExperimentalWorkbench tile) {
        this.tile = tile;

        int x = Cords.WORKBENCH_INV.x, y = Cords.WORKBENCH_INV.y;

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Indices 9 to 35 cover the three main rows; for example, row i=1 and column j=4
                // gives index 22, placed at origin x+72, y+18.
                func_75146_a(new Slot(player.field_71071_by, (i + 1) * 9 + j, x, y));
                x += SLOT_PADDING;
            }
            y += SLOT_PADDING;
            x = Cords.WORKBENCH_INV.x;
        }

        // After the rows, y already sits 54 below the origin and x is back at the origin, so the
        // hotbar starts at origin y+58.
        y += HOT_BAR_PADDING;

        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, x, y));
            x += SLOT_PADDING;
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    public TileExperimentalWorkbench getTile() {
        return tile;
    }

}
