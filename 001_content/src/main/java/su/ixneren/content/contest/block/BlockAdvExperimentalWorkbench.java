/*
 * Defines the large workbench block. It covers a 2x2 horizontal area that extends in +x and +z
 * from the placed cell, and it creates a TileAdvExperimentalWorkbench there. It can only be placed
 * when all four cells are replaceable and WorkbenchUtils finds no other workbench nearby. When it
 * is placed on the server, the other cells are filled with FANTOM_WORKBENCH blocks and the tile
 * reads any NBT data carried by the item stack. Right-clicking opens GUI 1 on the server, and an
 * explosion clears every cell of the area that WorkbenchUtils recognizes as part of a workbench.
 */
package su.ixneren.content.contest.block;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

import su.ixneren.content.MetaContent;
import su.ixneren.content.common.items.IHasClientRegister;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.contest.item.ItemAdvExperimentalWorkbench;
import su.ixneren.content.contest.render.RenderTileAdvWorkbench;
import su.ixneren.content.contest.tile.TileAdvExperimentalWorkbench;
import su.ixneren.content.contest.utils.WorkbenchUtils;

public class BlockAdvExperimentalWorkbench extends BlockBaseWorkbench implements ITileEntityProvider, IHasClientRegister, IBlockWorkbench {

    /**
     * Registers the tile entity class and the block, with its own item class, under fixed string
     * ids, then runs the inherited init(). A second instance would repeat these registrations
     * under the same ids.
     */
    public BlockAdvExperimentalWorkbench() {
        super();
        func_149663_c("advExperimentalWorkbench");
        GameRegistry.registerTileEntity(
                TileAdvExperimentalWorkbench.class,
                "TileAdvExperimentalWorkbench"
        );

        GameRegistry.registerBlock(
                this,
                ItemAdvExperimentalWorkbench.class,
                "advExperimentalWorkbench"
        );

        this.init();
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileAdvExperimentalWorkbench();
    }

    @Override
    public void clientRegister() {
        ClientRegistry.bindTileEntitySpecialRenderer(
                TileAdvExperimentalWorkbench.class,
                new RenderTileAdvWorkbench()
        );
    }

    /**
     * The parent rule must pass first, then each cell of the area must be replaceable. For
     * example, placing at (10, 64, 20) tests x/z pairs (10,20), (11,20), (10,21) and (11,21) at y
     * 64 before the nearby-workbench search runs.
     */
    @Override
    public boolean func_149742_c(World world, int x, int y, int z) {
        if (!super.func_149742_c(world, x, y, z)) return false;

        // Проверка на соседние блоки (2x2 область)
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                if (!world.func_147439_a(x + i, y, z + j).isReplaceable(world, x + i, y, z + j)) {
                    return false;
                }
            }
        }

        // Проверка на наличие другого верстака рядом
        return !WorkbenchUtils.hasWorkbenchNear(world, x, y, z);
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack itemStack) {
        // Only the server fills the area. setBlock with flag 3 notifies neighbours and sends the
        // change to clients, so the client receives the filler blocks rather than placing them
        // itself.
        if (!world.field_72995_K) {
            // Заполняем блоки 2x2 блоками-заглушками
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    // Cells that isWorkbench already reports as workbench blocks are left
                    // untouched, so the main block is not overwritten by a filler.
                    if (!WorkbenchUtils.isWorkbench(world, x + i, y, z + j)) {
                        world.func_147465_d(x + i, y, z + j, ContestRegistry.FANTOM_WORKBENCH, 0, 3);
                    }
                }
            }

            // Инициализируем данные тайла
            TileAdvExperimentalWorkbench tile = WorkbenchUtils.getTileWorkbench(world, x, y, z);
            // Item data is applied only when the stack carries an NBT tag, so a fresh item leaves
            // the tile in its default state.
            if (tile != null && itemStack.func_77942_o()) {
                // Загружаем данные из NBT предмета
                tile.readDataFromNBT(itemStack.func_77978_p());
            }
        }
    }

    @Override
    public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
        setWorkbenchToAir(world, x, y, z);
    }

    @Override
    public final boolean func_149727_a(
            World world,
            int x,
            int y,
            int z,
            EntityPlayer player,
            int side,
            float hitX,
            float hitY,
            float hitZ
    ) {

        // Sneaking returns false so the click is not consumed by the block. On the client the
        // method returns true without acting, leaving the server to open the GUI.
        if (player.func_70093_af()) return false;

        if (world.field_72995_K) return true;

        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile != null) {
            player.openGui(MetaContent.instance, 1, world, x, y, z);
        }

        return true;
    }

    /**
     * Clears each cell of the 2x2 area, measured from the given origin, that isWorkbench reports
     * as a workbench block. Filler blocks forward the coordinates found by findWorkbench, so one
     * call removes the whole area.
     */
    private void setWorkbenchToAir(World world, int x, int y, int z) {
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                if (WorkbenchUtils.isWorkbench(world, x + i, y, z + j)) {
                    world.func_147468_f(x + i, y, z + j);
                }
            }
        }
    }
}
