/*
 * Draws an animated item block through GeckoLib. It records the stack being drawn, resolves the
 * model and texture from that stack, and advances animations with an event built from the frame's
 * partial tick. It then applies per-view transforms inside one pushed matrix and draws the model
 * tinted by its render color. getTextureLocation reads currentItemStack, so render must set that
 * field before the texture is looked up.
 */
package su.ixneren.content.client.render.itemblock;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.content.client.locations.AnimatedItemModel;
import su.ixneren.content.common.items.AnimatedItemBlock;

public class AnimatedItemBlockRenderer extends GeoItemRenderer<AnimatedItemBlock> {
    protected AnimatedItemModel<AnimatedItemBlock> customModelProvider;

    public AnimatedItemBlockRenderer() {
        super(new AnimatedItemModel<>());
        // Keeps a typed reference to the same provider given to super so the stack-aware
        // two-argument lookups can be called; the cast holds because the constructor always passes
        // an AnimatedItemModel.
        this.customModelProvider = (AnimatedItemModel<AnimatedItemBlock>) this.modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(AnimatedItemBlock instance) {
        // Uses the stack stored by the latest render call, not one passed in.
        return this.customModelProvider.getTextureLocation(instance, currentItemStack);
    }

    @Override
    public void render(AnimatedItemBlock animatable, ItemStack itemStack, IItemRenderer.ItemRenderType type) {
        this.currentItemStack = itemStack;
        GeoModel model = this.customModelProvider.getModel(this.customModelProvider.getModelLocation(animatable, currentItemStack));
        // The item stack travels as the event's extra data list, and the partial tick lets
        // animations interpolate between game ticks.
        AnimationEvent<AnimatedItemBlock> itemEvent = new AnimationEvent(animatable, 0, 0, Minecraft.func_71410_x().field_71428_T.field_74281_c, false, Collections.singletonList(itemStack));
        this.modelProvider.setLivingAnimations(animatable, this.getUniqueID(animatable), itemEvent);

        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0.01f, 0);
        GL11.glTranslatef(0.5f,-0.05f,0.5f);

        GL11.glRotatef(180, 0,1,0);
        switch (type) {
            case EQUIPPED_FIRST_PERSON: {
                renderFirstPerson();
                break;
            }
            case EQUIPPED: {
                renderThirdPerson();
                break;
            }
            case ENTITY: {
                renderEntity();
                if (RenderItem.field_82407_g) {
                    renderInFrame();
                }
                break;
            }
            case INVENTORY: {
                renderInventory();
                break;
            }
        }

        Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(animatable));
        Color renderColor = getRenderColor(animatable, 0);
        // Color channels arrive as 0 to 255 integers and are scaled to 0 to 1 floats; a channel of
        // 255 becomes 1.0.
        render(model, animatable, 0, (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f, (float) renderColor.getBlue() / 255f, (float) renderColor.getAlpha() / 255f);
        GL11.glPopMatrix();
    }

    public void renderInventory() {
        // Halves the model on every axis, after the shared translate and 180-degree turn.
        GL11.glScalef(0.5f, 0.5f, 0.5f);
    }
}
