/*
 * Builds the module list at mod construction. Every class carrying the LoadModule annotation,
 * found in FML's harvested ASM data, becomes a ModuleSettings entry whose proxies are instantiated
 * reflectively. The list is then sorted by priority, and the lifecycle loops in the proxies read
 * Main.modules afterwards.
 */
package su.ixneren.content.factory.proxy;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLConstructionEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.objectweb.asm.Type;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.modules.IModule;
import su.ixneren.content.factory.api.modules.LoadModule;
import su.ixneren.content.factory.api.modules.ModuleSettings;

/**
 * Подгружает все моудли в один список
 */

public class ModuleProxy {
    /**
     * Lazily created by getInstance without synchronization; because the field is public, it can
     * also be replaced directly.
     */
    public static ModuleProxy instance;

    public static ModuleProxy getInstance() {
        return instance == null ? instance = new ModuleProxy() : instance;
    }

    @SneakyThrows
    @SuppressWarnings("unchecked")
    public void initModules(FMLConstructionEvent event) {
        // Annotation values come from class-file metadata, so the annotated module classes are not
        // loaded just to find them.
        Set<ASMDataTable.ASMData> ASMClasses = event.getASMHarvestedData().getAll(LoadModule.class.getName());
        for (ASMDataTable.ASMData asmData : ASMClasses) {
            Map<String, Object> values = asmData.getAnnotationInfo();
            String moduleName = (String) values.get("moduleName");

            String requireDependencies = (String) values.get("requireDependencies");
            String requireModules = (String) values.get("requireModules");

            String clientSideClassName = ((Type) values.get("clientSideModuleProxy")).getClassName();
            String commonSideClassName = ((Type) values.get("commonSideModuleProxy")).getClassName();

            // ASM annotation data holds only the values written in the annotation, so priority
            // falls back to 0 when it was left out.
            int priority = values.containsKey("priority") ? (int)values.get("priority") : 0;

            // Class.forName loads and initializes each proxy class. A missing class throws, and
            // SneakyThrows rethrows it unchecked; newInstance below needs a no-argument
            // constructor.
            Class<? extends IModule> clientSideModuleProxy = (Class<? extends IModule>) Class.forName(clientSideClassName);
            Class<? extends IModule> commonSideModuleProxy = (Class<? extends IModule>) Class.forName(commonSideClassName);

            // Dependency and module names are semicolon-separated: "a;b" becomes [a, b], and an
            // empty string gives an empty list rather than [""].
            ModuleSettings moduleSettings = ModuleSettings.builder()
                .moduleName(moduleName)
                .requireDependencies(!requireDependencies.equals("") ? Arrays.asList(requireDependencies.split(";")) : Collections.emptyList())
                .requireModules(!requireModules.equals("") ? Arrays.asList(requireModules.split(";")) : Collections.emptyList())
                .clientSideModuleProxy((clientSideModuleProxy != null) ? clientSideModuleProxy.getDeclaredConstructor().newInstance() : null)
                .commonSideModuleProxy((commonSideModuleProxy != null) ? commonSideModuleProxy.getDeclaredConstructor().newInstance() : null)
                .priority(priority)
                .build();

            Main.LOG.info("Module added to list -> {}", moduleName);
            Main.modules.add(moduleSettings);
        }

        // Sorted in descending order: priorities 5, 0, 10 end up as 10, 5, 0.
        Main.modules.sort(Comparator.comparingInt(ModuleSettings::getPriority).reversed());
    }
}
