package su.ixneren.content.contest.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import su.ixneren.content.contest.utils.WorkbenchUtils;

/**
 * Shared base of the workbench blocks and their fantom cells: drawn only by the tile renderers,
 * and breaking the main block (fantom cells forward to it) clears the whole 2x2 footprint.
 */
public abstract class BlockBaseWorkbench extends Block {

    public BlockBaseWorkbench() {
        super(Material.field_151573_f);
        func_149711_c(3.0F);
    }

    @Override
    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
        super.func_149681_a(world, x, y, z, meta, player);

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                if (WorkbenchUtils.isWorkbench(world, x + i, y, z + j)) {
                    world.func_147468_f(x + i, y, z + j);
                }
            }
        }
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return -1;
    }
}
