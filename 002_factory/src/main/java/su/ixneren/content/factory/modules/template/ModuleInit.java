/*
 * Declares a module named "test" with client and common proxies, requiring dependency "test" and
 * no other modules. The empty class serves only to carry the annotation.
 */
package su.ixneren.content.factory.modules.template;

import su.ixneren.content.factory.api.modules.LoadModule;
import su.ixneren.content.factory.modules.template.proxy.ModuleClientProxy;
import su.ixneren.content.factory.modules.template.proxy.ModuleCommonProxy;

@LoadModule(
    moduleName = "test",
    clientSideModuleProxy = ModuleClientProxy.class,
    commonSideModuleProxy = ModuleCommonProxy.class,
    requireDependencies = "test",
    requireModules = ""
)
public class ModuleInit {
}
