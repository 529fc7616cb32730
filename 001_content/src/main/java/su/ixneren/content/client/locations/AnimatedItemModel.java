/*
 * Resolves GeckoLib resource locations for item animatables where the choice depends on the
 * ItemStack being drawn. The stack-taking overloads forward the animatable and the stack to the
 * animatable's own getters.
 */
package su.ixneren.content.client.locations;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimatedItemModel<Type extends IAnimatedItemModel> extends AnimatedGeoModel<Type> {

    /**
     * Each single-argument GeckoLib override returns null, so a caller that needs a location must
     * use the overloads that take an ItemStack.
     */
    @Override
    @Deprecated
    public ResourceLocation getModelLocation(Type animatedModel) {
        return null;
    }

    @Override
    @Deprecated
    public ResourceLocation getAnimationFileLocation(Type animatedModel) {
        return null;
    }

    @Override
    @Deprecated
    public ResourceLocation getTextureLocation(Type animatedModel) {
        return null;
    }

    public ResourceLocation getModelLocation(Type animatedModel, ItemStack stack) {
        return animatedModel.getModelLocation(animatedModel, stack);
    }

    public ResourceLocation getAnimationFileLocation(Type animatedModel, ItemStack stack) {
        return animatedModel.getAnimationLocation(animatedModel, stack);
    }


    public ResourceLocation getTextureLocation(Type animatedModel, ItemStack stack) {
        return animatedModel.getTextureLocation(animatedModel, stack);
    }
}
