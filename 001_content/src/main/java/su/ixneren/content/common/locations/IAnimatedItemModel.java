/*
 * Item variant of that contract: AnimatedItemModel asks for each location with the current
 * ItemStack, letting results differ per stack.
 */
package su.ixneren.content.common.locations;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

public interface IAnimatedItemModel extends IAnimatable {
    ResourceLocation getModelLocation(IAnimatedItemModel animatedModel, ItemStack itemStack);

    ResourceLocation getAnimationLocation(IAnimatedItemModel animatedModel, ItemStack itemStack);

    ResourceLocation getTextureLocation(IAnimatedItemModel animatedModel, ItemStack itemStack);
}
