/*
 * Defines a second altar block built directly on Block rather than MetaBlock, with a
 * TileInfinityDragonAltar at each position. Right-clicking with an item passes the player and the
 * held stack to that tile, in the same way as BlockDragonAltar. clientRegister binds
 * RenderGeckoTileInfinityDragonAltar to the tile class, the same binding
 * ContentBlockRegistry.initClient makes. The constant overrides and the effect hooks match those
 * of BlockDragonAltar.
 */
package su.ixneren.content.common.blocks;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import su.ixneren.content.client.render.tile.infinityDragonAltar.RenderGeckoTileInfinityDragonAltar;
import su.ixneren.content.common.items.IHasClientRegister;
import su.ixneren.content.common.tile.TileInfinityDragonAltar;
import su.ixneren.lib.handlers.content.registry.IBlockRegistry;

public class BlockInfinityDragonAltar extends Block implements IHasClientRegister, ITileEntityProvider {

    public BlockInfinityDragonAltar(Material material) {
        super(material);
        // Uses the same fixed settings as BlockDragonAltar, but sets the unlocalized name directly
        // and sets no texture folder, because no MetaBlock is involved.
        this.func_149676_a(0F, 0F, 0F, 1F, .81F, 1F);
        this.func_149722_s();
        this.func_149752_b(9999F);
        this.func_149715_a(1F);
        this.func_149713_g(0);
        this.func_149663_c("infinityDragonAltar");
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileInfinityDragonAltar();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Assumes this tile is the TileInfinityDragonAltar from func_149915_a; any other tile type
        // would throw ClassCastException.
        TileInfinityDragonAltar altar = (TileInfinityDragonAltar) world.func_147438_o(x, y, z);
        ItemStack stack = player.func_71045_bC();
        // Returns false with an empty hand; otherwise it returns whatever addItem reports.
        if (stack != null) return altar.addItem(player, stack);
        return false;
    }

    @Override
    public void clientRegister() {
        ClientRegistry.bindTileEntitySpecialRenderer(TileInfinityDragonAltar.class, new RenderGeckoTileInfinityDragonAltar());
    }

    public static BlockDragonAltar of(String unlocalizedName, Material material, IBlockRegistry registry) {
        return new BlockDragonAltar(unlocalizedName, material, registry);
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
