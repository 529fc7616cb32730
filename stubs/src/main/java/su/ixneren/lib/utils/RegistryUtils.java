// Stand-in for the su.ixneren.lib library's RegistryUtils: subscribes a handler to both the Forge and the FML event bus.
package su.ixneren.lib.utils;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraftforge.common.MinecraftForge;

public class RegistryUtils {
    public static void registerEventHandler(Object handler) {
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
    }
}
