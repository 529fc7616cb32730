// Stand-in for Minecraft 1.7.10's ItemBlock (with Forge's placeBlockAt): the item that places its block.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemBlock extends Item {

    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    public Block func_150934_a_() {
        return field_150939_a;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ) {
        Block block = world.func_147439_a(x, y, z);
        // Unlike vanilla, snow layers, vines, tall grass and dead bushes get no special case; only
        // isReplaceable decides whether to step out by side.
        if (!block.isReplaceable(world, x, y, z)) {
            switch (side) {
                case 0: y--; break;
                case 1: y++; break;
                case 2: z--; break;
                case 3: z++; break;
                case 4: x--; break;
                case 5: x++; break;
                default: break;
            }
        }
        if (stack.field_77994_a == 0) {
            return false;
        }
        // Unlike vanilla, no player edit-permission check runs before this.
        if (y == 255 && field_150939_a.func_149688_o().func_76220_a()) {
            return false;
        }
        if (world.func_147472_a(field_150939_a, x, y, z, false, side, player, stack)) {
            int meta = func_77647_b(stack.func_77960_j());
            int placed = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, meta);
            if (placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, placed)) {
                // Unlike vanilla, no placement sound is played here.
                stack.field_77994_a--;
            }
            return true;
        }
        return false;
    }

    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    public CreativeTabs func_77640_w() {
        return field_150939_a.func_149708_J();
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        field_150939_a.func_149666_a(item, tab, list);
    }

    public IIcon func_77617_a(int damage) {
        return field_150939_a.func_149691_a(1, damage);
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ, int metadata) {
        if (!world.func_147465_d(x, y, z, field_150939_a, metadata, 3)) {
            return false;
        }
        if (world.func_147439_a(x, y, z) == field_150939_a) {
            field_150939_a.func_149689_a(world, x, y, z, player, stack);
            field_150939_a.func_149714_e(world, x, y, z, metadata);
        }
        return true;
    }
}
