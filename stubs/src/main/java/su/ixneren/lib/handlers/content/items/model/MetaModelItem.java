// Stand-in for the su.ixneren.lib library's MetaModelItem: a MetaItem drawn by a model: model name, scale and an item renderer
// (a BaseItemRenderer given this item and its texture, registered for the item on a client).
package su.ixneren.lib.handlers.content.items.model;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;

import su.ixneren.lib.handlers.content.items.basic.MetaItem;
import su.ixneren.lib.handlers.content.registry.IItemRegistry;
import su.ixneren.lib.handlers.render.items.BaseItemRenderer;

public class MetaModelItem extends MetaItem {
    private String modelName;
    private float modelScale = 1f;
    private BaseItemRenderer itemRenderer;

    public MetaModelItem(String name, IItemRegistry registry) {
        super(name, registry);
    }

    public static MetaModelItem of(String name, IItemRegistry registry) {
        return new MetaModelItem(name, registry);
    }

    public MetaModelItem setModelName(String modelName) {
        this.modelName = modelName;
        return this;
    }

    public MetaModelItem setItemRenderer(BaseItemRenderer renderer) {
        this.itemRenderer = renderer;
        renderer.modelItem = this;
        renderer.texture = textureLocation();
        MinecraftForgeClient.registerItemRenderer(this, renderer);
        return this;
    }

    public float getModelScale() {
        return modelScale;
    }

    public MetaItem getMetaItem() {
        return this;
    }

    public BaseItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    /** Keeps the renderer's texture in step when the texture is named after the renderer was set. */
    @Override
    public Item func_111206_d(String texture) {
        super.func_111206_d(texture);
        if (itemRenderer != null) itemRenderer.texture = textureLocation();
        return this;
    }

    private ResourceLocation textureLocation() {
        String texture = getTextureName();
        int colon = texture.indexOf(':');
        String domain = colon < 0 ? "minecraft" : texture.substring(0, colon);
        return new ResourceLocation(domain, "textures/items/" + texture.substring(colon + 1) + ".png");
    }
}
