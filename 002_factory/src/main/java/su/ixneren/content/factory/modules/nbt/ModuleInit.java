/*
 * Declares the nbtField module, giving its client and common proxies and a priority of 10.
 * ASMPackage points CoreMode at the asm subpackage, where the scan picks up
 * TileNBTFieldTransformer.
 */
package su.ixneren.content.factory.modules.nbt;

import su.ixneren.content.factory.api.modules.ASMPackage;
import su.ixneren.content.factory.api.modules.LoadModule;
import su.ixneren.content.factory.modules.nbt.proxy.ModuleClientProxy;
import su.ixneren.content.factory.modules.nbt.proxy.ModuleCommonProxy;

@LoadModule(
    moduleName = "nbtField",
    clientSideModuleProxy = ModuleClientProxy.class,
    commonSideModuleProxy = ModuleCommonProxy.class,
    requireDependencies = "",
    requireModules = "",
    priority = 10)
@ASMPackage("su.ixneren.content.factory.modules.nbt.asm")
public class ModuleInit {}
