/*
 * Mod entry point: FML calls the handlers in the order pre-init, init, post-init. Each handler
 * only forwards its event to the sided proxy, which does the actual registration work.
 */
package su.ixneren.content;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;

import su.ixneren.content.proxy.CommonProxy;

@Mod(modid = Reference.MOD_ID, name = Reference.NAME, version = Reference.VERSION, dependencies = Reference.DEPENDENCIES)
public class MetaContent {

    @Mod.Instance(Reference.MOD_ID)
    public static MetaContent instance;

    /**
     * FML fills this with an instance of the client or the server class, chosen by the running
     * side, so the same handler calls reach side-specific code.
     */
    @SidedProxy(clientSide = Reference.CLIENT_PROXY_LOCATION, serverSide = Reference.COMMON_PROXY_LOCATION)
    public static CommonProxy proxy;

    /**
     * Set by the proxy in pre-init: the "metacontent" folder beside the suggested config file.
     */
    public static File configDir;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
