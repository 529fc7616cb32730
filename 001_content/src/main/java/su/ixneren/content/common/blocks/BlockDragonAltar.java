/*
 * Defines an altar block that owns a TileDragonAltar at each position and hands the clicking
 * player's held stack to that tile. Construction applies fixed block settings and the end texture
 * folder, and the static of factory is only shorthand for the constructor. The remaining overrides
 * return constants. The two client effect hooks return true, which under Forge's contract tells
 * the engine the effects are handled, so the default particles are not spawned.
 */
package su.ixneren.content.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import su.ixneren.content.common.tile.TileDragonAltar;
import su.ixneren.lib.handlers.content.blocks.basic.MetaBlock;
import su.ixneren.lib.handlers.content.registry.IBlockRegistry;

public class BlockDragonAltar extends MetaBlock implements ITileEntityProvider {
    public BlockDragonAltar(String unlocalizedName, Material material, IBlockRegistry registry) {
        super(unlocalizedName, material, registry);
        this.func_149676_a(0F, 0F, 0F, 1F, .81F, 1F);
        this.func_149722_s();
        this.func_149752_b(9999F);
        this.func_149715_a(1F);
        this.func_149713_g(0);
        this.setTextureFolder("end");
    }

    public static BlockDragonAltar of(String unlocalizedName, Material material, IBlockRegistry registry) {
        return new BlockDragonAltar(unlocalizedName, material, registry);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileDragonAltar();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The cast assumes the tile at this position is the one func_149915_a created; a different
        // tile type here would throw ClassCastException.
        TileDragonAltar altar = (TileDragonAltar) world.func_147438_o(x, y, z);
        ItemStack stack = player.func_71045_bC();
        // With an empty hand the method returns false; otherwise it returns the altar's addItem
        // result unchanged.
        if (stack != null) return altar.addItem(player, stack);
        return false;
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

    @SideOnly(Side.CLIENT)
    @Override
    public boolean addHitEffects(World worldObj, MovingObjectPosition target, EffectRenderer effectRenderer) {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer) {
        return true;
    }
}
