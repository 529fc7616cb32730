/*
 * Registers the mod with Forge Mod Loader and passes each lifecycle event to the proxy the loader
 * injects for the running side, client or server. The construction event is the one handler that
 * does more: it runs ModuleProxy's module setup first and only then the proxy's own construction
 * hook.
 */
package su.ixneren.content.factory;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import su.ixneren.content.factory.api.modules.ModuleSettings;
import su.ixneren.content.factory.proxy.CommonProxy;
import su.ixneren.content.factory.proxy.ModuleProxy;

@Mod(
        modid = "metacontentfactory",
        version = "2907a80",
        name = "MetaContentFactory",
        acceptableRemoteVersions = "*",
        acceptedMinecraftVersions = "[1.7.10]",
        dependencies = "after:*")
public class Main {
    /**
     * A static, mutable list of module settings that lasts for the whole game; it starts empty and
     * nothing in this class adds to it.
     */
    public static final List<ModuleSettings> modules = new ArrayList<>();

    public static final String MODID = "metacontentfactory";
    public static final Logger LOG = LogManager.getLogger(MODID);

    @SidedProxy(
            clientSide = "su.ixneren.content.factory.proxy.ClientProxy",
            serverSide = "su.ixneren.content.factory.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Read once when the class loads, from the launcher's shared blackboard map; the cast unboxes
     * the stored Boolean.
     */
    public static final boolean IS_DEV = (Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");

    @Mod.Instance(MODID)
    public static Main instance;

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

    @Mod.EventHandler
    public void modLoadComplete(FMLLoadCompleteEvent event) {
        proxy.modLoadingComplete(event);
    }

    @Mod.EventHandler
    public void initModules(FMLConstructionEvent event) {
        // Module setup runs before the proxy's construction hook within the same event.
        ModuleProxy.getInstance().initModules(event);

        proxy.modConstructing(event);
    }
}
