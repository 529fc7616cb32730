/*
 * Lets a container expose its tile, with T inferred unchecked by the caller.
 */
package su.ixneren.content.factory.api.syncVariables;

import net.minecraft.tileentity.TileEntity;

public interface IContainerHasTile {
    <T extends TileEntity> T getContainerTile();
}
