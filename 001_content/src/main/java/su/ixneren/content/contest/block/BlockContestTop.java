/*
 * Defines a block whose constructor names it, puts it in the contest creative tab, registers its
 * tile entity class and itself with the game registry, then calls init(), so constructing it is
 * what registers it. Each placed block creates a TileContestTop, and clientRegister binds
 * TileRenderContestTop to that class. The static SHOW_CONTEST_BLOCK_TOP flag is shared by every
 * instance, and switches the client-side box, ray hit and break particles between inherited
 * behaviour and a hidden form.
 */
package su.ixneren.content.contest.block;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import su.ixneren.content.common.items.IHasClientRegister;
import su.ixneren.content.contest.render.TileRenderContestTop;
import su.ixneren.content.contest.tile.TileContestTop;
import su.ixneren.content.creativetabs.MetaContentCreativeTabs;

public class BlockContestTop extends BlockContainer implements IHasClientRegister {

    /**
     * Static and not final, so one change applies to every instance at once; false selects the
     * hidden form.
     */
    public static boolean SHOW_CONTEST_BLOCK_TOP = false;
    /**
     * Set only when icons are registered on the client and null before that; the same icon is
     * returned for every meta and side.
     */
    IIcon icon;

    public BlockContestTop() {
        super(Material.field_151573_f);
        func_149663_c("contestTop");
        func_149647_a(MetaContentCreativeTabs.CONTEST);
        GameRegistry.registerTileEntity(TileContestTop.class, "TileContestTop");
        GameRegistry.registerBlock(this, "contestTop");
        init();
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileContestTop();
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // Null is returned for every position, whatever the flag says.
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.icon = iconRegister.func_94245_a("metacontent:contest_top");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int meta, int side) {
        return this.icon;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        if (SHOW_CONTEST_BLOCK_TOP)
            return super.func_149633_g(world, x, y, z);
        // A zero-size box at the world origin rather than at x, y, z, so nothing of it appears
        // near the block while hidden.
        return AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer) {
        // True suppresses the default break particles, so a hidden block shows none.
        return !SHOW_CONTEST_BLOCK_TOP;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_149637_q() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        if (!SHOW_CONTEST_BLOCK_TOP)
            return null;
        return super.func_149731_a(world, x, y, z, start, end);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public int func_149645_b() {
        // Fixed at -1 for every block, leaving drawing to the renderer bound in clientRegister.
        return -1;
    }

    @Override
    public void clientRegister() {
        // One renderer instance is shared by every TileContestTop.
        ClientRegistry.bindTileEntitySpecialRenderer(TileContestTop.class, new TileRenderContestTop());
    }
}
