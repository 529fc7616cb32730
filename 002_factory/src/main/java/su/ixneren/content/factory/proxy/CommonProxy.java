/*
 * Drives the FML lifecycle for the shared side. Each of the five phase methods walks Main.modules
 * in list order and forwards the event to each module's common-side proxy. ClientProxy extends
 * this class and calls these methods first, so common-side work for a phase comes before
 * client-side work.
 */
package su.ixneren.content.factory.proxy;

import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.modules.ModuleSettings;
import su.ixneren.content.factory.utils.LoadUtils;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        // Every phase skips modules whose required dependency mods are not loaded.
        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                // The common-side proxy is used without a null check, so every module that passes
                // the dependency check needs one.
                module.getCommonSideModuleProxy().preInit(event);
            }
        }
    }

    public void init(FMLInitializationEvent event) {
        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getCommonSideModuleProxy().init(event);
            }
        }
    }

    public void postInit(FMLPostInitializationEvent event) {
        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getCommonSideModuleProxy().postInit(event);
            }
        }
    }

    /**
     * If Main.modules is still empty, as before ModuleProxy.initModules has filled it, each phase
     * method does nothing.
     */
    public void modConstructing(FMLConstructionEvent event) {
        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getCommonSideModuleProxy().modConstructing(event);
            }
        }
    }

    public void modLoadingComplete(FMLLoadCompleteEvent event) {
        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getCommonSideModuleProxy().modLoadingComplete(event);
            }
        }
    }

}
