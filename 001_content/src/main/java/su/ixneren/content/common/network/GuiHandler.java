package su.ixneren.content.common.network;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Every GUI of the mod belongs to a tile implementing IHusGui (id 1: the workbench), so the tile at
 * x, y, z gives both elements.
 */
public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof IHusGui) return ((IHusGui) tile).getServerGuiElement(player);

        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof IHusGui) return ((IHusGui) tile).getClientGuiElement(player);

        return null;
    }
}
