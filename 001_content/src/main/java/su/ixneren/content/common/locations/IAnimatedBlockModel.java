/*
 * Contract an animatable block implements so AnimatedBlockModel can ask it for model, animation
 * and texture locations.
 */
package su.ixneren.content.common.locations;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

public interface IAnimatedBlockModel extends IAnimatable {
    ResourceLocation getModelLocation(IAnimatedBlockModel animatedModel);

    ResourceLocation getAnimationLocation(IAnimatedBlockModel animatedModel);

    ResourceLocation getTextureLocation(IAnimatedBlockModel animatedModel);
}
