// Stand-in for GeckoLib's GeoModel: a baked model, here only the location it was asked for (nothing is drawn).
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.ResourceLocation;

public class GeoModel {
    public final ResourceLocation location;

    public GeoModel(ResourceLocation location) {
        this.location = location;
    }
}
