// Stand-in for Minecraft 1.7.10's Blocks: the vanilla blocks the mods use (air, dirt), registered with their items.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks {

    public static final Block field_150350_a = register(0, "air", new Block(Material.field_151579_a) {
        public boolean func_149662_c() {
            return false;
        }

        public int func_149645_b() {
            return -1;
        }
    }.func_149663_c("air"));
    /**
     * Plain block: unlike vanilla dirt, it has no coarse or podzol variants and no gravel step
     * sound.
     */
    public static final Block field_150346_d = register(3, "dirt",
            new Block(Material.field_151578_c) {}.func_149711_c(0.5F).func_149663_c("dirt").func_149658_d("dirt"));

    private static Block register(int id, String name, Block block) {
        Block.field_149771_c.func_148756_a(id, name, block);
        if (id != 0) {
            Item.field_150901_e.func_148756_a(id, name, new ItemBlock(block));
        }
        return block;
    }
}
