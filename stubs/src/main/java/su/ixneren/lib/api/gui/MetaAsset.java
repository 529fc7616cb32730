// Stand-in for the su.ixneren.lib library's MetaAsset: a texture asset named by domain and path.
package su.ixneren.lib.api.gui;

import net.minecraft.util.ResourceLocation;

public class MetaAsset {
    private final ResourceLocation location;

    private MetaAsset(ResourceLocation location) {
        this.location = location;
    }

    public static MetaAsset of(String domain, String path) {
        return new MetaAsset(new ResourceLocation(domain, path));
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
