/*
 * Renders a mushroom item as a 3D OBJ model. Its shape, texture, scale, height and glow are looked
 * up from ItemCommonMushroom using the stack's func_77960_j value. The constructor loads four
 * models into static fields shared by every instance, fills the texture list, and compiles each
 * model into a GL display list keyed by the same name used in modelsMap. renderItem then positions
 * and spins the model for the render type, binds the texture, and calls the matching list; when
 * hasCustomEffect is true, it also draws a coloured glow through drawGlow.
 */
package su.ixneren.content.client.render.item;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.common.items.ItemCommonMushroom;
import su.ixneren.lib.api.gui.utils.RenderUtils;

public class MushroomCommonItemRenderer implements IItemRenderer {

    /**
     * Later constructors skip loading any of these static models that is already set.
     */
    private static IModelCustom model;
    /**
     * Holds one texture per func_77960_j value, filled by ItemCommonMushroom.fillLocations.
     */
    private ArrayList<ResourceLocation> locations;

    private static IModelCustom modelGiant;
    private static IModelCustom cup;
    private static IModelCustom mega_cup;

    private HashMap<String, IModelCustom> modelsMap = new HashMap<>();
    /**
     * Display-list ids keyed by the modelsMap names; a getModel result that is not in modelsMap is
     * never drawn.
     */
    private HashMap<String, Integer> modelList = new HashMap<>();

    public MushroomCommonItemRenderer() {
        if (MushroomCommonItemRenderer.model == null) {
            MushroomCommonItemRenderer.model = AdvancedModelLoader.loadModel(new ResourceLocation("metacontent", "textures/items/mushrooms/mushroom.obj"));
        }
        if (MushroomCommonItemRenderer.modelGiant == null) {
            MushroomCommonItemRenderer.modelGiant = AdvancedModelLoader.loadModel(new ResourceLocation("metacontent", "textures/items/mushrooms/giant.obj"));
        }
        if (MushroomCommonItemRenderer.cup == null) {
            MushroomCommonItemRenderer.cup = AdvancedModelLoader.loadModel(new ResourceLocation("metacontent", "textures/items/mushrooms/cup.obj"));
        }
        if (MushroomCommonItemRenderer.mega_cup == null) {
            MushroomCommonItemRenderer.mega_cup = AdvancedModelLoader.loadModel(new ResourceLocation("metacontent", "textures/items/mushrooms/mega_cup.obj"));
        }
        this.locations = new ArrayList<>();
        ItemCommonMushroom.fillLocations(this.locations);

        modelsMap.put("default", MushroomCommonItemRenderer.model);
        modelsMap.put("giant", modelGiant);
        modelsMap.put("cup", cup);
        modelsMap.put("mega_cup", mega_cup);

        for (Map.Entry<String, IModelCustom> e: modelsMap.entrySet()) {
            int list = GLAllocation.func_74526_a(1);
            // 4864 is GL_COMPILE, so the model is recorded into the list without being drawn at
            // this point.
            GL11.glNewList(list, 4864);

            e.getValue().renderAll();

            GL11.glEndList();
            modelList.put(e.getKey(), list);
        }
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // Accepts every render type, and every render helper below as well.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        GL11.glPushMatrix();
        if (type == ItemRenderType.EQUIPPED) {
            GL11.glTranslatef(0, -0.3F, 0);
            GL11.glRotatef(-75.0F, 1.0f, 0.0f, 0.0f);
            GL11.glRotatef(45.0F, 0.0f, 0.0f, 1.0f);
        }
        // Read before the scale push so that drawGlow can apply the same size.
        float size = ((ItemCommonMushroom) item.func_77973_b()).getSize(item.func_77960_j());
        if (type == ItemRenderType.ENTITY) {
            // Dropped items sit 0.4 plus the mushroom's getTransferY offset higher.
            GL11.glTranslatef(0f, 0.4f + ((ItemCommonMushroom) item.func_77973_b()).getTransferY(item.func_77960_j()), 0f);
        }
        // Outside the inventory the model is scaled by size, so a getSize of 1.5 draws it 1.5
        // times larger; the inventory icon stays unscaled.
        if (type != ItemRenderType.INVENTORY) {
            GL11.glPushMatrix();
            GL11.glScaled(size, size, size);
        }
        // The angle is twice the client player's field_70173_aa, so the model turns 2 degrees each
        // time that counter rises by one.
        GL11.glRotatef(Minecraft.func_71410_x().field_71439_g.field_70173_aa * 2, 0.0F, 1.0F, 0.0F);
        TextureManager textureManager = Minecraft.func_71410_x().func_110434_K();
        // Falls back to the first texture when the stack's value is past the end of the list; for
        // example, value 9 with 5 textures binds index 0. An empty list throws
        // IndexOutOfBoundsException.
        textureManager.func_110577_a(this.locations.size() > item.func_77960_j() ? this.locations.get(item.func_77960_j()) : this.locations.get(0));
        Tessellator tessellator = Tessellator.field_78398_a;

        if (modelsMap.containsKey(((ItemCommonMushroom) item.func_77973_b()).getModel(item.func_77960_j()))) {
            GL11.glPushMatrix();
            renderModel(((ItemCommonMushroom) item.func_77973_b()).getModel(item.func_77960_j()));
            GL11.glPopMatrix();
        }
        // For non-inventory types this pop also drops the spin, so only the inventory glow
        // inherits the rotation.
        if (type != ItemRenderType.INVENTORY) {
            GL11.glPopMatrix();
        }
        if (((ItemCommonMushroom) item.func_77973_b()).hasCustomEffect(item.func_77960_j())) {
            drawGlow(type, ((ItemCommonMushroom) item.func_77973_b()).getColorEffect(item.func_77960_j()), size);
        }
        GL11.glPopMatrix();
    }

    private void renderModel(String model) {
        if (!modelsMap.containsKey(model)) return;
        // The constructor already compiled a list for every modelsMap key, so this branch normally
        // just replays it.
        if (this.modelList.containsKey(model)) {
            GL11.glCallList(this.modelList.get(model));
        } else {
            Integer modelList = GLAllocation.func_74526_a(1);
            GL11.glNewList(modelList, 4864);

            modelsMap.get(model).renderAll();

            GL11.glEndList();
            this.modelList.put(model, modelList);
        }
    }

    /**
     * Moves the glow to a fixed spot for each render type, scales it by size except in the
     * inventory, and draws it with RenderUtils.renderDragonEffect inside its own matrix push.
     */
    public void drawGlow(ItemRenderType type, Color colorEffect, float size) {
        GL11.glPushMatrix();
        switch (type) {
            case EQUIPPED: {
                GL11.glTranslatef(1.1F, 0.0F, 1.1F);
                GL11.glRotatef(70.0f, -1.0f, 0.0f, 1.0f);
                break;
            }
            case EQUIPPED_FIRST_PERSON: {
                GL11.glTranslatef(0.5f, 0.6f, 0.5f);
                break;
            }
            case ENTITY: {
                GL11.glTranslatef(0.0f, 1.35f, 0.0f);
                break;
            }
            case INVENTORY: {
                GL11.glRotatef(-40.5F, 1.0f, 0.0f, 1.0f);
                GL11.glTranslatef(0.0f, -0.3f, 0.0f);
                GL11.glScalef(0.8f, 0.8f, 0.8f);
                break;
            }
        }
        if (type != ItemRenderType.INVENTORY) GL11.glScalef(size, size, size);
        RenderUtils.renderDragonEffect(colorEffect);
        GL11.glPopMatrix();
    }

}
