// Stand-in for GeckoLib's GeoBlockRenderer: renders an animatable tile by asking its model for the model and texture
// and running its animation controllers; draws nothing.
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntitySpecialRenderer {
    protected final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        render((T) tile, x, y, z, partialTicks);
    }

    /**
     * x, y and z are ignored here, whereas GeckoLib's renderer moves to that position and draws
     * the fetched model there.
     */
    public void render(T tile, double x, double y, double z, float partialTicks) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(tile));
        AnimationEvent<T> event = new AnimationEvent<>(tile, 0, 0, partialTicks, false, Collections.emptyList());
        modelProvider.setLivingAnimations(tile, getUniqueID(tile), event);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(tile));
    }

    public ResourceLocation getTextureLocation(T tile) {
        return modelProvider.getTextureLocation(tile);
    }

    public Integer getUniqueID(T tile) {
        return Objects.hash(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }
}
