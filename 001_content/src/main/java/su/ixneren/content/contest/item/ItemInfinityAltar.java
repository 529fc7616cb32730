/*
 * Item form of the infinity dragon altar block. It supplies its animated model, animation and
 * texture locations from ContestRegistry suppliers, regardless of model or stack. Unlike the
 * workbench item, it keeps the inherited translation key.
 */
package su.ixneren.content.contest.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.content.client.locations.IAnimatedItemModel;
import su.ixneren.content.common.items.AnimatedItemBlock;
import su.ixneren.content.contest.ContestRegistry;

public class ItemInfinityAltar extends AnimatedItemBlock {
    public ItemInfinityAltar(Block block) {
        super(block);

        func_77656_e(0);
        func_77627_a(true);

    }


    /**
     * Passes the given value through unchanged.
     */
    @Override
    public int func_77647_b(int meta) {
        return meta;
    }

    @Override
    public ResourceLocation getModelLocation(IAnimatedItemModel model,ItemStack stack) {
        return ContestRegistry.INFINITY_DRAGON_ALTAR_MODEL.get();
    }

    @Override
    public ResourceLocation getAnimationLocation(IAnimatedItemModel model,ItemStack stack) {
        return ContestRegistry.INFINITY_DRAGON_ALTAR_ANIMATION.get();
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatedItemModel model,ItemStack stack) {
        return ContestRegistry.INFINITY_DRAGON_ALTAR_TEXTURE.get();
    }
}
