// Stand-in for GeckoLib's AnimationBuilder: the queue of animations (name, loop) a controller is told to play.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    public record RawAnimation(String animationName, boolean loop) {
    }

    private final List<RawAnimation> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, boolean loop) {
        animations.add(new RawAnimation(animationName, loop));
        return this;
    }

    public List<RawAnimation> getRawAnimationList() {
        return animations;
    }
}
