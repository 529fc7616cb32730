/*
 * Item counterpart of the block adapter, where every resource lookup also takes the ItemStack
 * being drawn, so one animatable can choose its model, animation and texture per stack.
 */
package su.ixneren.content.common.locations;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimatedItemModel<Type extends IAnimatedItemModel> extends AnimatedGeoModel<Type> {
    /**
     * The three single-argument overrides that AnimatedGeoModel requires return null; only the
     * ItemStack overloads below resolve a location.
     */
    @Deprecated
    @Override
    public ResourceLocation getModelLocation(Type animatedModel) {
        return null;
    }

    @Deprecated
    @Override
    public ResourceLocation getAnimationFileLocation(Type animatedModel) {
        return null;
    }

    @Deprecated
    @Override
    public ResourceLocation getTextureLocation(Type animatedModel) {
        return null;
    }

    /**
     * Delegates to the animatable with the same stack, so the result depends on both.
     */
    public ResourceLocation getModelLocation(Type animatedModel, ItemStack itemStack) {
        return animatedModel.getModelLocation(animatedModel, itemStack);
    }

    public ResourceLocation getAnimationFileLocation(Type animatedModel, ItemStack itemStack) {
        return animatedModel.getAnimationLocation(animatedModel, itemStack);
    }

    public ResourceLocation getTextureLocation(Type animatedModel, ItemStack itemStack) {
        return animatedModel.getTextureLocation(animatedModel, itemStack);
    }
}
