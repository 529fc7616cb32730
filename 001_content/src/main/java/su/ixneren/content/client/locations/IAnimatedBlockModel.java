/*
 * Lets a block animatable name its own GeckoLib model, animation and texture resources;
 * AnimatedBlockModel passes the animatable back in as the argument.
 */
package su.ixneren.content.client.locations;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

public interface IAnimatedBlockModel extends IAnimatable {

    ResourceLocation getModelLocation(IAnimatedBlockModel animatedModel);

    ResourceLocation getAnimationLocation(IAnimatedBlockModel animatedModel);

    ResourceLocation getTextureLocation(IAnimatedBlockModel animatedModel);

}
