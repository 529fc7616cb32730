// Stand-in for the su.ixneren.lib library's BaseItemRenderer: the item renderer of a MetaModelItem, given the item (modelItem) and its
// texture; renders every type with the render helper.
package su.ixneren.lib.handlers.render.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import su.ixneren.lib.handlers.content.items.model.MetaModelItem;

public abstract class BaseItemRenderer implements IItemRenderer {
    public MetaModelItem modelItem;
    public ResourceLocation texture;

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }
}
