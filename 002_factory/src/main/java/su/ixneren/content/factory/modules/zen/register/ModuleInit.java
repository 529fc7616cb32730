/*
 * Declares the "zenRegister" module with its proxies, requiring the dependencies "modtweaker2" and
 * "MineTweaker3" (semicolon-separated). ASMPackage names the package that holds
 * ZenAnnotationClassTransformer.
 */
package su.ixneren.content.factory.modules.zen.register;

import su.ixneren.content.factory.api.modules.ASMPackage;
import su.ixneren.content.factory.api.modules.LoadModule;
import su.ixneren.content.factory.modules.zen.register.proxy.ModuleClientProxy;
import su.ixneren.content.factory.modules.zen.register.proxy.ModuleCommonProxy;

@LoadModule(moduleName = "zenRegister", clientSideModuleProxy = ModuleClientProxy.class, commonSideModuleProxy = ModuleCommonProxy.class, requireDependencies = "modtweaker2;MineTweaker3", requireModules = "")
@ASMPackage(value = "su.ixneren.content.factory.modules.zen.register.asm")
public class ModuleInit {
}
