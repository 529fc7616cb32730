// Stand-in for the su.ixneren.lib library's GeoLocation: builds a GeckoLib asset location by kind, e.g. MODEL "geo/<folder>/<name>.geo.json",
// ANIMATION "animations/<folder>/<name>.animation.json", TEXTURE "textures/<folder>/<name>.png".
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

public class GeoLocation implements IGeoLocation {
    private final TypeGeoLocation type;
    private ResourceLocation location;

    public GeoLocation(TypeGeoLocation type) {
        this.type = type;
    }

    public GeoLocation set(String domain, String folder, String name) {
        location = new ResourceLocation(domain, type.prefix + folder + "/" + name + type.suffix);
        return this;
    }

    @Override
    public ResourceLocation get() {
        return location;
    }

    public enum TypeGeoLocation {
        MODEL("geo/", ".geo.json"),
        ANIMATION("animations/", ".animation.json"),
        TEXTURE("textures/", ".png");

        private final String prefix, suffix;

        TypeGeoLocation(String prefix, String suffix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }
    }
}
