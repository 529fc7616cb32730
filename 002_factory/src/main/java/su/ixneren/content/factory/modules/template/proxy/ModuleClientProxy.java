/*
 * Client-side proxy for the template module; each of the three phase hooks is empty, so it runs no
 * code while the client loads mods.
 */
package su.ixneren.content.factory.modules.template.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import su.ixneren.content.factory.api.modules.IModule;

public class ModuleClientProxy implements IModule {

    @Override
    public void preInit(FMLPreInitializationEvent event) {

    }

    @Override
    public void init(FMLInitializationEvent event) {

    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {

    }
}
