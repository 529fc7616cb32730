/*
 * Defines the filler block that workbench placement puts into the other cells of the area. It
 * holds no state of its own and locates its owner through WorkbenchUtils.findWorkbench, which
 * yields the workbench block and its coordinates as an int array of x, y, z. Harvesting,
 * explosions and right-clicks are forwarded to that block at those coordinates, so the main
 * block's handlers run as if the main cell had been hit.
 */
package su.ixneren.content.contest.block;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.utils.data.MetaPair;

public class BlockWorkbenchFantom extends BlockBaseWorkbench implements IBlockWorkbench {

    public BlockWorkbenchFantom()  {
        func_149663_c("fantom");
        // Uses the two-argument registerBlock, which gives the block a default item. No tile
        // entity class is registered for it.
        GameRegistry.registerBlock(
                this,
                "MetaBlockFantom"
        );
    }

    @Override
    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
        // Forwards harvesting with this filler's own metadata and player. If no workbench is
        // found, only a console message is printed.
        MetaPair<Block, int[]> data = WorkbenchUtils.findWorkbench(world, x, y, z);
        
        if (data != null) {
            // Передаём сбор оригинальному блоку верстака
            data.first.func_149681_a(
                    world,
                    data.second[0],
                    data.second[1],
                    data.second[2],
                    meta,
                    player
            );

            System.out.println("Workbench block harvested");
        } else {
            System.out.println("Workbench block not found");
        }
    }

    @Override
    public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
        // Forwarding to the main block lets its explosion handler clear the whole area, including
        // this cell.
        MetaPair<Block, int[]> data = WorkbenchUtils.findWorkbench(world, x, y, z);

        if (data != null) {
            data.first.onBlockExploded(
                    world,
                    data.second[0],
                    data.second[1],
                    data.second[2],
                    explosion
            );

            System.out.println("Workbench block exploded");
        } else {
            System.out.println("Workbench block not found");
        }
    }

    @Override
    public final boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        MetaPair<Block, int[]> data = WorkbenchUtils.findWorkbench(world, x, y, z);

        // The main block's result is returned unchanged. When no owner is found, the method
        // returns false and the click falls through to the held item.
        if (data != null) {
            return data.first.func_149727_a(
                    world,
                    data.second[0],
                    data.second[1],
                    data.second[2],
                    player,
                    side,
                    hitX,
                    hitY,
                    hitZ
            );
        }

        return false;
    }

}
