// Stand-in for the NotEnoughItems mod: on a client, once loading completes, loads every NEI*Config class on the class
// path that implements IConfigureNEI and calls its loadConfig(), as NEI does.
package codechicken.nei;

import codechicken.nei.api.IConfigureNEI;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.relauncher.Side;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import java.util.List;

@Mod(modid = "NotEnoughItems", name = "NotEnoughItems", version = "1.0")
public class NotEnoughItems {
    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) throws ReflectiveOperationException {
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) {
            return;
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> names;
        // Library packages hold no NEI configs.
        try (ScanResult result = new ClassGraph().enableClassInfo().overrideClassLoaders(loader)
                .rejectPackages("it.unimi.dsi", "com.google", "io.netty", "org.apache", "org.objectweb", "io.github.classgraph",
                        "nonapi.io.github.classgraph", "org.junit", "org.opentest4j", "org.apiguardian", "lombok")
                .scan()) {
            names = result.getClassesImplementing(IConfigureNEI.class.getName()).filter(ClassInfo::isStandardClass)
                    .filter(c -> c.getSimpleName().startsWith("NEI") && c.getSimpleName().endsWith("Config")).getNames();
        }
        for (String name : names) {
            IConfigureNEI config = (IConfigureNEI) Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
            config.loadConfig();
        }
    }
}
