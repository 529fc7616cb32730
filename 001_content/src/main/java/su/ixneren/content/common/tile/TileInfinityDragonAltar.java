/*
 * Variant of the dragon altar that accepts only the INFINITY eye and is drawn with an animated
 * GeckoLib model. It narrows the item check and the element lookup to that one type, so the
 * inherited addItem, side insertion and cooldown work unchanged. A single controller loops the
 * idle animation. The model, animation and texture come from ContestRegistry, whose fields are set
 * only once initModels has run. Unlike the parent, summon also requires tileActiveMode.
 */
package su.ixneren.content.common.tile;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.content.client.locations.IAnimatedBlockModel;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.proxy.CommonProxy;
import su.ixneren.dragons.entity.enums.DragonType;

public class TileInfinityDragonAltar extends TileDragonAltar implements IAnimatedBlockModel {

    private final AnimationFactory factory = new AnimationFactory(this, true);

    @Override
    public boolean isValidItem(ItemStack stack) {

        // valueOf throws IllegalArgumentException if DragonType has no INFINITY constant, so both
        // overrides depend on it.
        return stack.func_77973_b() == CommonProxy.contentItemRegistry.getItem(DragonType.valueOf("INFINITY").toString().toLowerCase() + "_eye");

    }

    @Override
    public DragonType getElement(ItemStack stack) {

        if (stack.func_77973_b() == CommonProxy.contentItemRegistry.getItem(DragonType.valueOf("INFINITY").toString().toLowerCase() + "_eye"))
            return DragonType.valueOf("INFINITY");

        return null;

    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A transition length of 0 makes the animation start without blending in.
        animationData.addAnimationController(new AnimationController(this, "controller", 0.0f, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> e) {

        // Loops the idle animation on every call, and CONTINUE keeps it playing.
        e.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public ResourceLocation getModelLocation(IAnimatedBlockModel entity) {
        // Those registry fields stay null until ContestRegistry.initModels runs, so get() needs
        // that call to come first.
        return ContestRegistry.INFINITY_DRAGON_ALTAR_MODEL.get();
    }

    @Override
    public ResourceLocation getAnimationLocation(IAnimatedBlockModel entity) {
        return ContestRegistry.INFINITY_DRAGON_ALTAR_ANIMATION.get();
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatedBlockModel entity) {
        return ContestRegistry.INFINITY_DRAGON_ALTAR_TEXTURE.get();
    }

    @Override
    public void summon() {

        // Same client-side return as the parent; the server part runs only while tileActiveMode is
        // true.
        if (field_145850_b.field_72995_K) return;

        if (tileActiveMode) Invoke.server(() -> {
        });

    }

}
