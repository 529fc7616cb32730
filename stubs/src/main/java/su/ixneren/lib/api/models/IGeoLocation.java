// Stand-in for the su.ixneren.lib library's IGeoLocation: where a GeckoLib model, animation or texture lies.
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

public interface IGeoLocation {
    ResourceLocation get();
}
