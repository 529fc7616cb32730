/*
 * Draws the crystal item as an OBJ model with a colored glow effect. Both parts get their own
 * placement for each render type. renderItem wraps drawModel and drawGlow in one matrix push, so
 * neither leaks transforms into the caller. drawModel sets the per-view pose and then delegates to
 * renderCrystalModel, which binds the texture and applies the item's scale.
 */
package su.ixneren.content.client.render.item;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.Reference;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.handlers.render.items.BaseItemRenderer;

import static net.minecraftforge.client.IItemRenderer.ItemRenderType.ENTITY;
import static org.lwjgl.opengl.GL11.*;

public class CrystalItemRenderer extends BaseItemRenderer {
    private static final IModelCustom CRYSTAL_MODEL = AdvancedModelLoader.loadModel(
        new ResourceLocation(Reference.MOD_ID, "models/crystal.obj"));

    public void renderItem(ItemRenderType type, ItemStack is, Object... data) {
        // Without the inherited item model there is no scale or color to draw with, so nothing is
        // rendered.
        if (modelItem == null) return;

        glPushMatrix();
        {
            drawModel(type, is, data);
            drawGlow(type);
        }
        glPopMatrix();
    }

    public void drawModel(ItemRenderType type, ItemStack is, Object... data) {
        glPushMatrix();

        // Each view gets its own rotation or offset, so the crystal sits correctly in slots, hands
        // and on the ground.
        switch (type) {
            case INVENTORY:
                glRotatef(-40.5F, 1, 0, 1);
                break;
            case EQUIPPED:
                glTranslatef(0.8F, 0.1F, 0.8F);
                glRotatef(70, -1, 0, 1);
                break;
            case EQUIPPED_FIRST_PERSON:
                glTranslatef(0.5F, 0.9F, 0.5F);
                break;
            case ENTITY:
                glTranslatef(0.0F, 1.2F, 0.0F);
                break;
        }

        // This shift cancels renderCrystalModel's non-entity offsets: x and z go -0.5 then +0.5,
        // and y goes -0.5 then +0.5, netting zero. ENTITY skips it, so the ground model ends up
        // 1.2 + 0.5 = 1.7 units up.
        if (type != ENTITY) {
            GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        }

        renderCrystalModel(type);

        GL11.glPopMatrix();
    }

    private void renderCrystalModel(ItemRenderType type) {
        glPushMatrix();
        {
            glTranslatef(0.0F, 0.5F, 0.0F);
            if (type != ENTITY) {
                GL11.glTranslatef(0.5F, 0.0F, 0.5F);
            }
            // Scaling comes after the translations, so it resizes the model about the
            // already-placed origin without moving it.
            glScaled(modelItem.getModelScale(), modelItem.getModelScale(), modelItem.getModelScale());
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
            // White is set right before drawing so an earlier tint does not color the textured
            // model.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            CRYSTAL_MODEL.renderAll();
        }
        glPopMatrix();
    }

    public void drawGlow(ItemRenderType type) {
        glPushMatrix();

        // Glow offsets differ from the model's: in the inventory it is lowered by 0.3 and shrunk
        // to 0.8.
        switch (type) {
            case INVENTORY:
                glRotatef(-40.5F, 1, 0, 1);
                glTranslatef(0.0f, -0.3f, 0.0f);
                glScalef(0.8F, 0.8F, 0.8F);
                break;
            case EQUIPPED:
                glTranslatef(1.1F, 0.0F, 1.1F);
                glRotatef(70F, -1, 0, 1);
                break;
            case EQUIPPED_FIRST_PERSON:
                glTranslatef(0.5f, 0.6F, 0.5F);
                break;
            case ENTITY:
                glTranslatef(0.0f, 1.35f, 0.0f);
        }

        // The glow takes the item's own color.
        RenderUtils.renderDragonEffect(modelItem.getMetaItem().getColor());

        glPopMatrix();
    }
}
