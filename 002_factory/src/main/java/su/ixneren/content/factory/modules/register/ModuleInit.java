/*
 * Declares the register module to the module loader through LoadModule, naming its client and
 * common proxies. It lists no required dependencies or modules, and the class body is empty.
 */
package su.ixneren.content.factory.modules.register;

import su.ixneren.content.factory.api.modules.LoadModule;
import su.ixneren.content.factory.modules.register.proxy.ModuleClientProxy;
import su.ixneren.content.factory.modules.register.proxy.ModuleCommonProxy;

@LoadModule(
        moduleName = "register",
        clientSideModuleProxy = ModuleClientProxy.class,
        commonSideModuleProxy = ModuleCommonProxy.class,
        requireDependencies = "",
        requireModules = ""
)
public class ModuleInit {
}
