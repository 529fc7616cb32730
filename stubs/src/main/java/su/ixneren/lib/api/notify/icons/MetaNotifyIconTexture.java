// Stand-in for the su.ixneren.lib library's MetaNotifyIconTexture: a notification icon drawn from a texture ("domain:path").
package su.ixneren.lib.api.notify.icons;

import net.minecraft.util.ResourceLocation;

public class MetaNotifyIconTexture {
    private final ResourceLocation location;

    private MetaNotifyIconTexture(ResourceLocation location) {
        this.location = location;
    }

    public static MetaNotifyIconTexture of(String location) {
        return new MetaNotifyIconTexture(new ResourceLocation(location));
    }
}
