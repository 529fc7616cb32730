/*
 * Checks whether required mods and internal modules are present: mod ids are checked against FML's
 * Loader, and module ids against the names of the entries in Main.modules.
 */
package su.ixneren.content.factory.utils;

import cpw.mods.fml.common.Loader;

import java.util.List;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.modules.ModuleSettings;

public final class LoadUtils {

    public static boolean dependenciesModLoaded(List<String> dependenciesModIds) {
        // An empty list counts as satisfied; one missing mod id fails the whole check.
        if (dependenciesModIds.isEmpty()) return true;

        for (String modId : dependenciesModIds) {
            if (!Loader.isModLoaded(modId)) return false;
        }
        return true;
    }

    public static boolean moduleLoad(String moduleId) {
        for (ModuleSettings moduleSetting : Main.modules) {
            // Exact, case-sensitive name match, found by a linear scan of all modules on each
            // call.
            if (moduleSetting.getModuleName().equals(moduleId)) return true;
        }

        return false;
    }

    public static boolean moduleLoaded(List<String> modules) {
        // Every id must match a module; an empty list returns true.
        for (String moduleId : modules) {
            if (!moduleLoad(moduleId)) return false;
        }

        return true;
    }

    private LoadUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
