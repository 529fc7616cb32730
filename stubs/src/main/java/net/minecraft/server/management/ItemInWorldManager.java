// Stand-in for Minecraft 1.7.10's ItemInWorldManager (with Forge's hooks): how a server player breaks blocks,
// right-clicks blocks and uses items.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemInWorldManager {

    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public ItemInWorldManager(World world) {
        this.field_73092_a = world;
    }

    public boolean func_73083_d() {
        return field_73090_b.field_71075_bZ.field_75098_d;
    }

    // tryHarvestBlock: the block is asked to remove itself; removed, it drops unless the player is in creative.
    public boolean func_73084_b(int x, int y, int z) {
        Block block = field_73092_a.func_147439_a(x, y, z);
        int meta = field_73092_a.func_72805_g(x, y, z);
        block.func_149681_a(field_73092_a, x, y, z, meta, field_73090_b);
        boolean canHarvest = !func_73083_d() && block.canHarvestBlock(field_73090_b, meta);
        boolean removed = block.removedByPlayer(field_73092_a, field_73090_b, x, y, z, canHarvest);
        if (removed) {
            block.func_149664_b(field_73092_a, x, y, z, meta);
        }
        if (removed && canHarvest) {
            block.func_149636_a(field_73092_a, field_73090_b, x, y, z, meta);
        }
        return removed;
    }

    // tryUseItem: right-click with the stack in the air; the result replaces the held stack.
    public boolean func_73085_a(EntityPlayerMP player, World world, ItemStack stack) {
        int size = stack.field_77994_a;
        int damage = stack.func_77960_j();
        ItemStack result = stack.func_77957_a(world, player);
        if (result == stack && (result == null || result.field_77994_a == size && result.func_77960_j() == damage)) {
            return false;
        }
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result;
        if (result != null && result.field_77994_a == 0) {
            player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
        }
        return true;
    }

    // activateBlockOrUseItem: the block gets the click unless the player sneaks holding an item, then the item.
    public boolean func_73078_a(EntityPlayerMP player, World world, ItemStack stack, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ) {
        if (stack != null && stack.func_77973_b().onItemUseFirst(stack, player, world, x, y, z, side, hitX, hitY, hitZ)) {
            return true;
        }
        boolean useBlock = !player.func_70093_af() || player.func_70694_bm() == null;
        boolean result = false;
        if (useBlock) {
            result = world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
        }
        if (stack != null && !result) {
            int meta = stack.func_77960_j();
            int size = stack.field_77994_a;
            result = stack.func_77943_a(player, world, x, y, z, side, hitX, hitY, hitZ);
            if (func_73083_d()) {
                stack.func_77964_b(meta);
                stack.field_77994_a = size;
            }
            if (stack.field_77994_a <= 0) {
                player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
            }
        }
        return result;
    }
}
