/*
 * Routes the vanilla tile-entity render entry point to GeoBlockRenderer, drawing only tiles that
 * implement IAnimatedBlockModel and skipping the rest.
 */
package su.ixneren.content.client.render.tile;

import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

import su.ixneren.content.client.locations.AnimatedBlockModel;
import su.ixneren.content.client.locations.IAnimatedBlockModel;

public class AnimatedTileRenderer<Tile extends TileEntity & IAnimatedBlockModel> extends GeoBlockRenderer<Tile> {

    public AnimatedTileRenderer() {
        super(new AnimatedBlockModel<>());
    }

    @Override
    public void func_147500_a(TileEntity tileEntityIn, double x, double y, double z, float partialTicks) {
        if (tileEntityIn instanceof IAnimatedBlockModel) {
            super.render((Tile) tileEntityIn, x, y, z, partialTicks);
        }
    }
}
