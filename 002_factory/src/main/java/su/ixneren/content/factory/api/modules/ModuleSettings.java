/*
 * A Lombok data holder with a builder; unlike LoadModule, it stores the proxies as IModule
 * instances and the requirements as string lists.
 */
package su.ixneren.content.factory.api.modules;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder(builderClassName = "ModuleSettingsBuilder")
@Data
public class ModuleSettings {
    /**
     * Module name
     */
    String moduleName;

    IModule clientSideModuleProxy;
    IModule commonSideModuleProxy;

    List<String> requireDependencies;

    List<String> requireModules;

    int priority;
}
