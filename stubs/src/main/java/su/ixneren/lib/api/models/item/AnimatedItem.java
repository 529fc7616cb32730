// Stand-in for the su.ixneren.lib library's AnimatedItem: an Item shown by a GeckoLib model named after it, with a default animation;
// setFromDir takes the model, animation and texture from the mod's item folders.
package su.ixneren.lib.api.models.item;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class AnimatedItem extends Item {
    protected final String name, modId, animation;
    private ResourceLocation modelLocation, animationLocation, textureLocation;

    public AnimatedItem(String name, String modId, String animation) {
        this.name = name;
        this.modId = modId;
        this.animation = animation;
    }

    /** model "geo/items/<name>.geo.json", animation "animations/items/<name>.animation.json", texture "textures/items/<name>.png". */
    public AnimatedItem setFromDir() {
        modelLocation = new ResourceLocation(modId, "geo/items/" + name + ".geo.json");
        animationLocation = new ResourceLocation(modId, "animations/items/" + name + ".animation.json");
        textureLocation = new ResourceLocation(modId, "textures/items/" + name + ".png");
        return this;
    }
}
