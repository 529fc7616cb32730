/*
 * Defines the standard workbench block, which claims a 2x2 horizontal area from the placed cell
 * toward +x and +z and holds a TileExperimentalWorkbench. Placement needs the parent rule, four
 * replaceable cells and no workbench nearby according to WorkbenchUtils. After server-side
 * placement the remaining cells get FANTOM_WORKBENCH filler blocks, and item NBT data is loaded
 * into the tile. Activation opens GUI 1, and an explosion removes the recognized workbench cells
 * of the area.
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
import su.ixneren.content.contest.item.ItemExperimentalWorkbench;
import su.ixneren.content.contest.render.RenderTileWorkbench;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.utils.WorkbenchUtils;

public class BlockExperimentalWorkbench extends BlockBaseWorkbench implements ITileEntityProvider, IHasClientRegister, IBlockWorkbench {

    /**
     * Registration happens inside the constructor: first the tile entity class under its id, then
     * the block with ItemExperimentalWorkbench as its item, then the inherited init().
     * Constructing the block again would repeat these ids.
     */
    public BlockExperimentalWorkbench() {
        super();
        func_149663_c("experimentalWorkbench");

        GameRegistry.registerTileEntity(
                TileExperimentalWorkbench.class,
                "TileExperimentalWorkbench"
        );

        GameRegistry.registerBlock(
                this,
                ItemExperimentalWorkbench.class,
                "experimentalWorkbench"
        );

        init();
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // The metadata argument is ignored, so every placement gets the same tile type.
        return new TileExperimentalWorkbench();
    }

    @Override
    public void clientRegister() {
        ClientRegistry.bindTileEntitySpecialRenderer(
                TileExperimentalWorkbench.class,
                new RenderTileWorkbench()
        );
    }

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
        // Server-side only. Flag 3 both notifies neighbouring blocks and sends the new filler
        // blocks to clients.
        if (!world.field_72995_K) {
            // Заполняем блоки 2x2 блоками-заглушками
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    if (!WorkbenchUtils.isWorkbench(world, x + i, y, z + j)) {
                        world.func_147465_d(x + i, y, z + j, ContestRegistry.FANTOM_WORKBENCH, 0, 3);
                    }
                }
            }

            // Инициализируем данные тайла
            TileExperimentalWorkbench tile = WorkbenchUtils.getTileWorkbench(world, x, y, z);
            // The tile is looked up through WorkbenchUtils and may be null. Item NBT is read only
            // when the stack actually has a tag.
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

        // A sneaking player gets false so the held item can act instead. Clients return true
        // immediately, and only the server opens GUI 1 for an existing tile.
        if (player.func_70093_af()) return false;

        if (world.field_72995_K) return true;

        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile != null) {
            player.openGui(MetaContent.instance, 1, world, x, y, z);
        }

        return true;
    }

    /**
     * Walks the same four offsets used during placement and sets each one that isWorkbench
     * recognizes to air.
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
