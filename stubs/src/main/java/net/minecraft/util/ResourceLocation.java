// Stand-in for Minecraft 1.7.10's ResourceLocation: a "domain:path" name (domain "minecraft" by default).
package net.minecraft.util;

public class ResourceLocation {

    private final String resourceDomain;
    private final String resourcePath;

    /**
     * An empty domain is kept here and a null domain throws, while the game uses minecraft for
     * both.
     */
    public ResourceLocation(String domain, String path) {
        this.resourceDomain = domain.toLowerCase();
        this.resourcePath = path;
    }

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        if (i >= 0) {
            this.resourceDomain = i > 0 ? location.substring(0, i).toLowerCase() : "minecraft";
            this.resourcePath = location.substring(i + 1);
        } else {
            this.resourceDomain = "minecraft";
            this.resourcePath = location;
        }
    }

    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }
}
