// Stand-in for GeckoLib's AnimatedGeoModel: names the model, texture and animation file of an animatable and runs
// its animation controllers.
package software.bernie.geckolib3.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private final Map<ResourceLocation, GeoModel> models = new HashMap<>();

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    public GeoModel getModel(ResourceLocation location) {
        return models.computeIfAbsent(location, GeoModel::new);
    }

    /** Asks for the animation file, then processes every controller of the instance's animation data. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        getAnimationFileLocation(entity);
        for (AnimationController controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            controller.process(customPredicate);
        }
    }
}
