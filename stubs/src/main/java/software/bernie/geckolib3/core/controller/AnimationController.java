// Stand-in for GeckoLib's AnimationController: asks its predicate, each time it is processed, what to play.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    private final float transitionLengthTicks;
    private final IAnimationPredicate<T> predicate;
    private AnimationState animationState = AnimationState.Stopped;
    private AnimationBuilder currentAnimation;
    private boolean needsReload;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.predicate = predicate;
    }

    public String getName() {
        return name;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public void markNeedsReload() {
        needsReload = true;
    }

    /**
     * Unlike GeckoLib, this only keeps the builder: nothing is loaded from the animation file and
     * no transition starts.
     */
    public void setAnimation(AnimationBuilder builder) {
        if (needsReload || currentAnimation == null || !builder.getRawAnimationList().equals(currentAnimation.getRawAnimationList())) {
            needsReload = false;
            currentAnimation = builder;
        }
    }

    /** One animation step: the predicate decides whether the set animation runs or stops. */
    public void process(AnimationEvent<T> event) {
        event.setController(this);
        PlayState state = predicate.test(event);
        // An empty builder still counts as running here, where GeckoLib stops.
        animationState = state == PlayState.CONTINUE && currentAnimation != null ? AnimationState.Running : AnimationState.Stopped;
    }
}
