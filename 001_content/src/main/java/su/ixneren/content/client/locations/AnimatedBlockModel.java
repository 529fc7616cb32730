/*
 * Supplies GeckoLib with the model, animation and texture locations of a block animatable by
 * asking the animatable itself. The animatable is passed back in to its own getters, so each block
 * chooses its own resources.
 */
package su.ixneren.content.client.locations;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimatedBlockModel<Type extends IAnimatedBlockModel> extends AnimatedGeoModel<Type> {

    @Override
    public ResourceLocation getModelLocation(Type animatedModel) {
        return animatedModel.getModelLocation(animatedModel);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Type animatedModel) {
        return animatedModel.getAnimationLocation(animatedModel);
    }

    @Override
    public ResourceLocation getTextureLocation(Type animatedModel) {
        return animatedModel.getTextureLocation(animatedModel);
    }

}
