// Stand-in for the su.ixneren.lib library's mod class (modid "metalib"): loads like a mod; during init on a client it runs initClient of
// every item and block registry of the library made during pre-init.
package su.ixneren.lib;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import su.ixneren.lib.handlers.content.registry.BaseBlockRegistry;
import su.ixneren.lib.handlers.content.registry.BaseItemRegistry;

@Mod(modid = "metalib")
public class LibraryMod {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) return;
        for (BaseItemRegistry registry : BaseItemRegistry.REGISTRIES) registry.initClient(event);
        for (BaseBlockRegistry registry : BaseBlockRegistry.REGISTRIES) registry.initClient(event);
    }
}
