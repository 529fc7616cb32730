/*
 * Defines a multi-colour block whose metadata selects one of the GemBlockColor values, each with
 * its own icon and creative-tab entry. Both drop counts are zero. On the side where field_72995_K
 * is false, removal by a player is delegated to a static breakBlock method that is located
 * reflectively, and the block is removed only if that call returns true. The icon array, the
 * creative list and the texture names all follow the enum order, so reordering the colours changes
 * which colour existing metadata refers to.
 */
package su.ixneren.content.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.ixneren.content.common.items.ItemBlockGem;
import su.ixneren.lib.handlers.content.blocks.basic.MetaBlock;
import su.ixneren.lib.handlers.content.registry.IBlockRegistry;

public class BlockGemWorld extends MetaBlock {
    /**
     * This is the signature breakBlock must have: the player passed as an Object, then x, y and z,
     * with a boolean result.
     */
    private static final MethodType methodType = MethodType.methodType(boolean.class, Object.class, int.class,int.class,int.class);
    /**
     * The handle is shared by all instances and resolved on the first removal attempt. If the
     * lookup fails it stays null, so the lookup is retried on every later removal.
     */
    private static MethodHandle handle;
    /**
     * Holds one slot per colour, indexed by ordinal, and is filled only on the client by
     * func_149651_a.
     */
    private final IIcon[] icons = new IIcon[BlockGemWorld.GemBlockColor.values().length];
    public BlockGemWorld(String unlocalizedName, Material material, IBlockRegistry registry) {
        super(unlocalizedName, material, registry);
    }

    public static BlockGemWorld of(String unlocalizedName, IBlockRegistry registry) {
        return new BlockGemWorld(unlocalizedName, Material.field_151576_e, registry);
    }

    public void initCommon() {
        // Registers the block with ItemBlockGem as its item class, under the block's own name.
        GameRegistry.registerBlock(this, ItemBlockGem.class, this.getName());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer) {
        return true;
    }

    @Override
    protected void func_149642_a(World world, int x, int y, int z, ItemStack itemStack) {
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    /**
     * Ignores metadata and fortune and always returns 0.
     */
    @Override
    public int quantityDropped(int meta, int fortune, Random random) {
        return 0;
    }

    @Override
    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z) {
        // This stays false unless breakBlock was found and returned true, so a failed lookup or a
        // thrown exception leaves the block in place.
        boolean removed = false;
        if (!world.field_72995_K){
		    if (handle == null) {
               try {
                   // publicLookup can only find the method if both the class and the method are
                   // public. The class is resolved by name at runtime, so this code compiles
                   // without it.
                   handle = MethodHandles.publicLookup().findStatic(Class.forName("ru.ixneren.api.BukkitBridge"), "breakBlock", methodType);
               } catch (NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
                   e.printStackTrace();
               }
            }
            // A null player skips the call entirely, so the removal does not go through.
            if (player != null && handle != null) {
                try {
                    removed = (boolean) handle.invoke(player, x, y, z);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // The normal removal only runs at this point. Where field_72995_K is true, removed is
        // never set to true, so the block is never removed here on that side.
        if (removed) return super.removedByPlayer(world, player, x, y, z);
        return false;
    }

    @Override
    public void func_149666_a(Item itemBlock, CreativeTabs creativeTabs, List list) {
        for (GemBlockColor type : GemBlockColor.values()) {
            // Each stack's metadata is its colour's ordinal, from 0 to 6.
            list.add(new ItemStack(itemBlock, 1, type.ordinal()));
        }
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z) {
        super.func_149726_b(world, x, y, z);
        world.func_147471_g(x, y, z);
    }

    @Override
    public IIcon func_149691_a(int side, int metadata) {
        // Metadata is reduced modulo the icon count, so larger values wrap around; for example,
        // metadata 9 gives 9 % 7 = 2, the ORANGE icon.
        return this.icons[metadata % icons.length];
    }

    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        return super.func_149673_e(world, x, y, z, side);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        for (int i = 0; i < this.icons.length; i++) {
            // Each icon path ends with this.name, an underscore and the lowercased colour; for
            // index 1 the suffix is _green.
            this.icons[i] = register.func_94245_a("metacontent:mining_world/" + this.name + "_" + GemBlockColor.byOrdinal(i).toString().toLowerCase());
        }
    }

    public enum GemBlockColor {
        BLUE, GREEN, ORANGE, RED, WHITE, YELLOW, PURPLE;

        public static GemBlockColor byOrdinal(int ordinal) {
            // Any ordinal outside 0 to 6, including a negative one, falls back to index 0, so
            // byOrdinal(7) returns BLUE.
            return values()[ordinal >= 0 && ordinal < values().length ? ordinal : 0];
        }
    }
}
