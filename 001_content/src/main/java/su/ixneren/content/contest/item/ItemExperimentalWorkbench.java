/*
 * Item form of a block whose stack names come from a metadata-indexed list, and whose model,
 * animation and texture locations are read from shared registry holders and are the same for every
 * stack.
 */
package su.ixneren.content.contest.item;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.content.client.locations.IAnimatedItemModel;
import su.ixneren.content.common.items.AnimatedItemBlock;
import su.ixneren.content.contest.ContestRegistry;

public class ItemExperimentalWorkbench extends AnimatedItemBlock{
    /**
     * Holds one entry, so only metadata 0 maps to a name; any other index makes get throw
     * IndexOutOfBoundsException.
     */
    private final ArrayList<String> itemNames = new ArrayList<String>();

    public ItemExperimentalWorkbench(Block b) {
        super(b);
        func_77656_e(0);
        func_77627_a(true);
        itemNames.add("ExperimentalWorkbench");
    }

    @Override
    public int func_77647_b(int meta)
    {
        // Passes metadata through unchanged, e.g. 3 yields 3.
        return meta;
    }

    @Override
    public String func_77667_c(ItemStack itemstack)
    {
        // Metadata 0 yields "tile.ExperimentalWorkbench".
        return "tile." + itemNames.get(itemstack.func_77960_j());
    }


    @Override
    public ResourceLocation getModelLocation(IAnimatedItemModel model, ItemStack stack) {
        // Ignores both arguments.
        return ContestRegistry.EXP_WORKBENCH_MODEL.get();
    }

    @Override
    public ResourceLocation getAnimationLocation(IAnimatedItemModel model, ItemStack stack) {
        return ContestRegistry.EXP_WORKBENCH_ANIMATION.get();
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatedItemModel model, ItemStack stack) {
        return ContestRegistry.EXP_WORKBENCH_TEXTURE.get();
    }
}
