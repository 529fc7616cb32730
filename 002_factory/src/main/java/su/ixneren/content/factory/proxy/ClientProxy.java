/*
 * Runs each FML lifecycle phase on the client. CommonProxy's common-side work runs first, then the
 * client-side proxy of every module whose required dependency mods are loaded, in Main.modules
 * order. Once loading completes outside dev mode, it also closes the shared class scan.
 */
package su.ixneren.content.factory.proxy;

import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.modules.ModuleSettings;
import su.ixneren.content.factory.reflection.PrimeReflectionCore;
import su.ixneren.content.factory.utils.LoadUtils;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Calling super first means every module's common-side proxy for this phase has run before
        // any client-side proxy.
        super.preInit(event);

        // Modules are visited in Main.modules order, which ModuleProxy sorts by descending
        // priority.
        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getClientSideModuleProxy().preInit(event);
            }
        }
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);

        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getClientSideModuleProxy().init(event);
            }
        }
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);

        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getClientSideModuleProxy().postInit(event);
            }
        }
    }

    @Override
    public void modConstructing(FMLConstructionEvent event) {
        super.modConstructing(event);

        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getClientSideModuleProxy().modConstructing(event);
            }
        }
    }

    @Override
    public void modLoadingComplete(FMLLoadCompleteEvent event) {
        super.modLoadingComplete(event);

        for (ModuleSettings module : Main.modules) {
            if (LoadUtils.dependenciesModLoaded(module.getRequireDependencies())) {
                module.getClientSideModuleProxy().modLoadingComplete(event);
            }
        }

        // Outside dev, the class scan is no longer needed once loading is complete
        Invoke.client(() -> {
            // Besides the Invoke.client wrapper, the lambda checks the event side itself. After
            // clearCache the scan result is null, so getPackageInfo must not be called from then
            // on.
            if (!Main.IS_DEV && event.getSide().isClient()) PrimeReflectionCore.getInstances().clearCache();
        });
    }
}
