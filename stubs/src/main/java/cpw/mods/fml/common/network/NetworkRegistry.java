// Stand-in for FML 1.7.10's NetworkRegistry: the GUI handler of each mod (keyed by mod instance or mod id).
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> serverGuiHandlers = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        serverGuiHandlers.put(mod, handler);
    }

    // Host: the handler registered for a mod instance or its mod id.
    public IGuiHandler getGuiHandler(Object mod) {
        IGuiHandler handler = serverGuiHandlers.get(mod);
        if (handler == null && mod instanceof String) {
            ModContainer container = Loader.instance().getIndexedModList().get(mod);
            handler = container == null ? null : serverGuiHandlers.get(container.getMod());
        }
        return handler;
    }

    public Object getRemoteGuiContainer(Object mod, EntityPlayerMP player, int id, World world, int x, int y, int z) {
        IGuiHandler handler = getGuiHandler(mod);
        return handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
    }

    public Object getLocalGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z) {
        IGuiHandler handler = getGuiHandler(mod);
        return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
    }
}
