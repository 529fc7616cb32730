// Stand-in for GeckoLib's GeoItemRenderer: renders an animatable item by asking its model for the model and texture
// and running its animation controllers; draws nothing.
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoItemRenderer<T extends Item & IAnimatable> implements IItemRenderer {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        render((T) item.func_77973_b(), item, type);
    }

    public void render(T animatable, ItemStack itemStack, ItemRenderType type) {
        currentItemStack = itemStack;
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(animatable));
        AnimationEvent<T> event = new AnimationEvent<>(animatable, 0, 0, Minecraft.func_71410_x().field_71428_T.field_74281_c,
                false, Collections.singletonList(itemStack));
        modelProvider.setLivingAnimations(animatable, getUniqueID(animatable), event);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(animatable));
        Color color = getRenderColor(animatable, 0);
        render(model, animatable, 0, color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
    }

    /**
     * Empty here, whereas GeckoLib draws the model's bones in the given colour.
     */
    public void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }

    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }

    public Integer getUniqueID(T animatable) {
        return System.identityHashCode(animatable);
    }

    public Color getRenderColor(T animatable, float partialTicks) {
        return Color.WHITE;
    }

    public void renderFirstPerson() {
    }

    public void renderThirdPerson() {
    }

    public void renderEntity() {
    }

    public void renderInFrame() {
    }
}
