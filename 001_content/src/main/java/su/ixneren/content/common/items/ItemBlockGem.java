/*
 * Block item whose func_77647_b returns the given metadata unchanged, so meta 3 maps to 3.
 */
package su.ixneren.content.common.items;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemBlockGem extends ItemBlock {

    public ItemBlockGem(Block block) {
        super(block);

        this.func_77627_a(true);
        this.func_77656_e(0);
    }

    public int func_77647_b(int meta)
    {
        return meta;
    }

}
