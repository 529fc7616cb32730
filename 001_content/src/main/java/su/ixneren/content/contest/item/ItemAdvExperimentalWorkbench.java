/*
 * Item form of a workbench block. Its animated model, animation and texture locations all come
 * from ContestRegistry suppliers, whatever model or stack is passed in. Its translation key is
 * built from a one-entry name list.
 */
package su.ixneren.content.contest.item;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.content.client.locations.IAnimatedItemModel;
import su.ixneren.content.common.items.AnimatedItemBlock;
import su.ixneren.content.contest.ContestRegistry;

public class ItemAdvExperimentalWorkbench extends AnimatedItemBlock {
    /**
     * Indexed by the stack's func_77960_j value. With its single entry only 0 resolves, which
     * gives the key tile.AdvExperimentalWorkbench.
     */
    private final ArrayList<String> itemNames = new ArrayList<>();

    public ItemAdvExperimentalWorkbench(Block block) {
        super(block);

        func_77656_e(0);
        func_77627_a(true);
        itemNames.add("AdvExperimentalWorkbench");

    }


    /**
     * Passes the given value through unchanged.
     */
    @Override
    public int func_77647_b(int meta) {
        return meta;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return "tile." + this.itemNames.get(stack.func_77960_j());
    }

    /**
     * Each of the three location getters ignores model and stack and reads its registry supplier
     * on every call.
     */
    @Override
    public ResourceLocation getModelLocation(IAnimatedItemModel model,ItemStack stack) {
        return ContestRegistry.ADV_EXP_WORKBENCH_MODEL.get();
    }

    @Override
    public ResourceLocation getAnimationLocation(IAnimatedItemModel model,ItemStack stack) {
        return ContestRegistry.ADV_EXP_WORKBENCH_ANIMATION.get();
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatedItemModel model,ItemStack stack) {
        return ContestRegistry.ADV_EXP_WORKBENCH_TEXTURE.get();
    }
}
