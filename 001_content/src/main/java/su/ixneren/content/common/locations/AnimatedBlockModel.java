/*
 * Adapts GeckoLib's AnimatedGeoModel to animatables that name their own resources: each lookup
 * passes the animatable back to its matching method.
 */
package su.ixneren.content.common.locations;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimatedBlockModel<Type extends IAnimatedBlockModel> extends AnimatedGeoModel<Type> {

    @Override
    public ResourceLocation getModelLocation(Type animatedModel) {
        // The location comes back unchanged, with no caching or fallback here.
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
