// Stand-in for Forge 1.7.10's ForgeHooksClient: a dropped item drawn by its custom renderer, and the mouse event hook.
package net.minecraftforge.client;

import java.util.Random;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    /** True when the stack has a custom ENTITY renderer, which then renders it; false leaves it to the caller. */
    public static boolean renderEntityItem(EntityItem entity, ItemStack item, float bobing, float rotation, Random random,
                                           TextureManager engine, RenderBlocks renderBlocks, int count) {
        IItemRenderer renderer = MinecraftForgeClient.getItemRenderer(item, IItemRenderer.ItemRenderType.ENTITY);
        if (renderer == null) return false;
        renderer.renderItem(IItemRenderer.ItemRenderType.ENTITY, item, renderBlocks, entity);
        return true;
    }

    /** Posts the current Mouse event; true when a handler canceled it. */
    public static boolean postMouseEvent() {
        return MinecraftForge.EVENT_BUS.post(new MouseEvent());
    }
}
