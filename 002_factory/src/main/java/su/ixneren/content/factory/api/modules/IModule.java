/*
 * The lifecycle contract for a module. Implementers must supply preInit, init and postInit, while
 * the load-complete and construction hooks do nothing by default and need overriding only when
 * used.
 */
package su.ixneren.content.factory.api.modules;

import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public interface IModule {
    void preInit(FMLPreInitializationEvent event);
    void init(FMLInitializationEvent event);
    void postInit(FMLPostInitializationEvent event);

    default void modLoadingComplete(FMLLoadCompleteEvent event){

    }

    default void modConstructing(FMLConstructionEvent event){

    }
}
