// Stand-in for the su.ixneren.lib library's AssetHandler: the library's shared GUI textures.
package su.ixneren.lib.api.gui;

public class AssetHandler {
    public static final MetaAsset RAYS = MetaAsset.of("metalib", "textures/gui/rays.png");
}
