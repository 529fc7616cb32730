/*
 * Base for item blocks animated with GeckoLib. Each instance owns an animation factory and
 * registers one controller that keeps its animation playing, and on the client it binds
 * AnimatedItemBlockRenderer as its item renderer.
 */
package su.ixneren.content.common.items;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.content.client.locations.IAnimatedItemModel;
import su.ixneren.content.client.render.itemblock.AnimatedItemBlockRenderer;

public abstract class AnimatedItemBlock extends ItemBlock implements IAnimatable, IAnimatedItemModel, IHasClientRegister {
    private final AnimationFactory factory = new AnimationFactory(this, true);

    public AnimatedItemBlock(Block block) {
        super(block);
        // init runs during construction, after the ItemBlock constructor has set up the block.
        init();
    }

    @Override
    public final void registerControllers(AnimationData animationData) {
        // Registers one controller named "controller" with a transition length of 0, so a change
        // of animation switches at once with no blending.
        animationData.addAnimationController(
                new AnimationController(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Always returns CONTINUE, so the controller never halts whatever animation it is playing.
        return PlayState.CONTINUE;
    }

    public final AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void clientRegister() {
        MinecraftForgeClient.registerItemRenderer(this, new AnimatedItemBlockRenderer());
    }
}
