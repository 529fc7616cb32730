// Stand-in for Forge 1.7.10's MinecraftForgeClient: the custom item renderers by item.
package net.minecraftforge.client;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {
    private static final Map<Item, IItemRenderer> renderers = new IdentityHashMap<>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
        renderers.put(item, renderer);
    }

    /** The item's renderer when it handles that render type, else null. */
    public static IItemRenderer getItemRenderer(ItemStack stack, IItemRenderer.ItemRenderType type) {
        if (stack == null) return null;
        IItemRenderer renderer = renderers.get(stack.func_77973_b());
        return renderer != null && renderer.handleRenderType(stack, type) ? renderer : null;
    }

    /** Host: every registered renderer by item. */
    public static Map<Item, IItemRenderer> getItemRenderers() {
        return renderers;
    }
}
