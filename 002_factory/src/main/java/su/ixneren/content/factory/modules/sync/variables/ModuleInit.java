/*
 * Declares the "syncVariables" module through the LoadModule annotation, naming its client and
 * common proxy classes and listing no required dependencies or modules.
 */
package su.ixneren.content.factory.modules.sync.variables;

import su.ixneren.content.factory.api.modules.LoadModule;
import su.ixneren.content.factory.modules.sync.variables.proxy.ModuleClientProxy;
import su.ixneren.content.factory.modules.sync.variables.proxy.ModuleCommonProxy;

@LoadModule(
        moduleName = "syncVariables",
        clientSideModuleProxy = ModuleClientProxy.class,
        commonSideModuleProxy = ModuleCommonProxy.class,
        requireDependencies = "",
        requireModules = ""
)
public class ModuleInit {
}
