/*
 * Lets an item animatable name its own GeckoLib model, animation and texture resources per
 * ItemStack; AnimatedItemModel's stack overloads pass the animatable back in along with the stack.
 */
package su.ixneren.content.client.locations;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

public interface IAnimatedItemModel extends IAnimatable {

    ResourceLocation getModelLocation(IAnimatedItemModel animatedModel, ItemStack stack);

    ResourceLocation getAnimationLocation(IAnimatedItemModel animatedModel, ItemStack stack);

    ResourceLocation getTextureLocation(IAnimatedItemModel animatedModel, ItemStack stack);

}
