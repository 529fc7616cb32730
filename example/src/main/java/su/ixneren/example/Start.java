/*
 * main runs in the application class loader. It collects the coremod plugins, adds their
 * transformer exclusions, orders them by SortingIndex and registers their transformers on the
 * launch loader. It then loads Start a second time through that loader and calls run reflectively,
 * so the game and mod classes are loaded by the launch loader. run starts the game, ticks it three
 * times and prints the loaded mods and the factory's modules.
 */
package su.ixneren.example;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.server.MinecraftServer;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.modules.ModuleSettings;

/**
 * Plays the launcher: sets up the launch class loader with every coremod's transformers, then starts the game
 * inside it as a client (default) or a dedicated server ("server") in the folder run/.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        // Only the first argument counts, compared without case; no arguments or any other word
        // gives a client.
        Side side = args.length > 0 && args[0].equalsIgnoreCase("server") ? Side.SERVER : Side.CLIENT;
        LaunchClassLoader loader = new LaunchClassLoader();
        Launch.classLoader = loader;
        Thread.currentThread().setContextClassLoader(loader);

        List<IFMLLoadingPlugin> plugins = new ArrayList<>();
        for (String name : Loader.findCoreMods(loader)) {
            // initialize is false, so reading the exclusion annotation runs no static code;
            // exclusions are added before the plugin is constructed.
            Class<?> plugin = Class.forName(name, false, loader);
            IFMLLoadingPlugin.TransformerExclusions exclusions = plugin.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
            if (exclusions != null) for (String prefix : exclusions.value()) loader.addTransformerExclusion(prefix);
            plugins.add((IFMLLoadingPlugin) plugin.getDeclaredConstructor().newInstance());
        }
        // A plugin without SortingIndex counts as 0, and the sort is stable, so for example
        // indexes -10, 0 and 1001 register their transformers in that order.
        plugins.sort(Comparator.comparingInt(p -> p.getClass().isAnnotationPresent(IFMLLoadingPlugin.SortingIndex.class)
                ? p.getClass().getAnnotation(IFMLLoadingPlugin.SortingIndex.class).value() : 0));
        for (IFMLLoadingPlugin plugin : plugins) {
            for (String transformer : plugin.getASMTransformerClass()) loader.registerTransformer(transformer);
        }

        // This Start is a different class from the one running main, so run and everything it
        // reaches is loaded through the launch loader and its transformers; null is the receiver
        // because run is static.
        Class.forName(Start.class.getName(), true, loader).getMethod("run", Side.class).invoke(null, side);
        // The process is ended explicitly, even if game threads are still running.
        System.exit(0);
    }

    /** Runs inside the launch class loader. */
    public static void run(Side side) {
        MinecraftServer server = MinecraftServer.start(side, new File("run"));
        for (int i = 0; i < 3; i++) server.tick();

        System.out.println("Started a " + (side == Side.CLIENT ? "client" : "dedicated server") + ". Loaded mods:");
        for (ModContainer mod : Loader.instance().getActiveModList()) {
            // The version appears only when it is not empty, giving lines like "  mymod (My Mod
            // 1.0)" or "  mymod (My Mod)".
            System.out.println("  " + mod.getModId() + " (" + mod.getName() + (mod.getVersion().isEmpty() ? "" : " " + mod.getVersion()) + ")");
        }
        System.out.println("MetaContentFactory modules in dispatch order:");
        for (ModuleSettings module : Main.modules) {
            System.out.println("  " + module.getModuleName() + " (priority " + module.getPriority() + ")");
        }
    }
}
