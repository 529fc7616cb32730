/*
 * Tests that the module system reads @LoadModule classes, sorts them with the highest priority
 * first and calls each loaded module's proxies in every phase. The Watcher mod swaps each module's
 * common and client proxy for a java.lang.reflect.Proxy during its pre-init; the wrapper logs each
 * called method's name into the shared calls map and then forwards the call. start() launches the
 * game once, after which the tests read Main.modules and calls. Late, with priority -1, lets the
 * sort be checked at the bottom end as well as the top.
 */
package su.ixneren.content.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.factory.api.modules.IModule;
import su.ixneren.content.factory.api.modules.LoadModule;
import su.ixneren.content.factory.api.modules.ModuleSettings;

/** F1: modules are read from @LoadModule, ordered by priority, and each phase reaches their proxies. */
class ModulesTest {
    /**
     * Keyed by module name plus side, such as "register common"; each list holds method names in
     * call order, and a missing key means that proxy was never called.
     */
    static final Map<String, List<String>> calls = new HashMap<>();

    /** Read before the project's modules (its class sorts first), so only the priority sort puts it last. */
    @LoadModule(moduleName = "late", clientSideModuleProxy = Late.class, commonSideModuleProxy = Late.class,
            requireDependencies = "", requireModules = "", priority = -1)
    public static class Late implements IModule {
        public void preInit(FMLPreInitializationEvent event) {
        }

        public void init(FMLInitializationEvent event) {
        }

        public void postInit(FMLPostInitializationEvent event) {
        }
    }

    /** Loads before MetaContentFactory (after:*) in every phase, so it can watch the module proxies from pre-init on. */
    @Mod(modid = "modulewatcher")
    public static class Watcher {
        @Mod.EventHandler
        public void preInit(FMLPreInitializationEvent event) {
            // Main.modules must already be filled when this handler runs, or no proxy gets wrapped
            // and calls stays empty.
            for (ModuleSettings module : Main.modules) {
                module.setCommonSideModuleProxy(watch(module.getModuleName() + " common", module.getCommonSideModuleProxy()));
                module.setClientSideModuleProxy(watch(module.getModuleName() + " client", module.getClientSideModuleProxy()));
            }
        }

        static IModule watch(String name, IModule target) {
            // Only the IModule interface is proxied, so every call the loader makes through
            // IModule is logged, including modLoadingComplete, which the modules here do not
            // declare.
            return (IModule) Proxy.newProxyInstance(IModule.class.getClassLoader(), new Class<?>[] {IModule.class}, (p, method, args) -> {
                calls.computeIfAbsent(name, k -> new ArrayList<>()).add(method.getName());
                // Forwards with the same arguments so the module's real hook still runs after
                // being logged.
                return method.invoke(target, args);
            });
        }
    }

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() {
        // Starting with Side.CLIENT means client proxies are called too, which the client entries
        // in calls depend on.
        MinecraftServer.start(Side.CLIENT, gameDir.toFile());
    }

    @Test
    void modulesAreOrderedHighestPriorityFirst() {
        assertEquals(Set.of("nbtField", "register", "syncVariables", "test", "zenRegister", "late"),
                Set.copyOf(Main.modules.stream().map(ModuleSettings::getModuleName).toList()));
        // nbtField comes first with priority 10, so no loaded module may have a higher priority.
        assertEquals("nbtField", Main.modules.get(0).getModuleName());
        assertEquals(10, Main.modules.get(0).getPriority());
        assertEquals("late", Main.modules.get(Main.modules.size() - 1).getModuleName());
    }

    @Test
    void onlyModulesWithTheirRequiredModsGetCalls() {
        // Expected order is the three FML phases and then modLoadingComplete, each exactly once.
        List<String> every = List.of("preInit", "init", "postInit", "modLoadingComplete");
        assertEquals(every, calls.get("register common"));
        assertEquals(every, calls.get("register client"));
        // No calls at all for the test module: its required mods are absent in this run, so its
        // proxies are never invoked.
        assertNull(calls.get("test common"));
        assertNull(calls.get("test client"));
    }
}
