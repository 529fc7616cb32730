// Stand-in for FML's FMLStateEvent: base of the lifecycle events the Loader sends to @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public abstract class FMLStateEvent {
    public Side getSide() {
        return FMLCommonHandler.instance().getSide();
    }
}
