// Stand-in for FML's Loader: finds coremods and @Mod classes on the class path, builds the ASM data table and runs the mod lifecycle.
package cpw.mods.fml.common;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.discovery.ASMDataTable.ASMData;
import cpw.mods.fml.common.discovery.asm.ModAnnotation;
import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLStateEvent;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.Resource;
import io.github.classgraph.ScanResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    public final LoadController modController = new LoadController();
    private final List<ModContainer> mods = new ArrayList<>();
    private final Map<String, ModContainer> indexedMods = new LinkedHashMap<>();
    private final ASMDataTable asmData = new ASMDataTable();
    private final Set<String> injectedProxies = new HashSet<>();
    private File configDir;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modId) {
        return INSTANCE.indexedMods.containsKey(modId);
    }

    public List<ModContainer> getActiveModList() {
        return Collections.unmodifiableList(mods);
    }

    public Map<String, ModContainer> getIndexedModList() {
        return Collections.unmodifiableMap(indexedMods);
    }

    public ModContainer activeModContainer() {
        return modController.activeContainer;
    }

    /** Host member: the game's config folder (<game>/config), set when mods load. */
    public File getConfigDir() {
        return configDir;
    }

    /** Host member: the annotation data of the mod class path elements. */
    public ASMDataTable getASMDataTable() {
        return asmData;
    }

    /** Host member. */
    public void loadMods(File gameDir) {
        // This stub reads mods only from the context loader's class path; FML also discovers mod
        // jars in the mods folder.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        discover(loader);
        configDir = new File(gameDir, "config");
        configDir.mkdirs();
        for (ModContainer mc : mods) {
            modController.activeContainer = mc;
            try {
                mc.mod = Class.forName(mc.getModClassName(), true, loader).getDeclaredConstructor().newInstance();
                inject(mc, loader);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct mod " + mc.getModId(), e);
            } finally {
                modController.activeContainer = null;
            }
            send(mc, new FMLConstructionEvent(asmData));
        }
        // Each phase reaches every mod before the next phase begins, and a handler that throws
        // stops loading at once with an IllegalStateException.
        sendToAll(mc -> new FMLPreInitializationEvent(asmData, configDir, mc.getModId()));
        sendToAll(mc -> new FMLInitializationEvent());
        sendToAll(mc -> new FMLPostInitializationEvent());
        sendToAll(mc -> new FMLLoadCompleteEvent());
    }

    /** Host member for the launcher: the coremod (IFMLLoadingPlugin) classes on the loader's class path. */
    public static List<String> findCoreMods(ClassLoader loader) {
        try (ScanResult scan = scan(loader)) {
            return scan.getClassesImplementing(IFMLLoadingPlugin.class.getName()).getNames();
        }
    }

    /** Library packages are skipped, as FML skips the known library jars. */
    private static ScanResult scan(ClassLoader loader) {
        return new ClassGraph().enableClassInfo().enableAnnotationInfo().overrideClassLoaders(loader)
                .rejectPackages("it.unimi.dsi", "com.google", "io.netty", "org.apache", "org.objectweb", "io.github.classgraph",
                        "nonapi.io.github.classgraph", "org.junit", "org.opentest4j", "org.apiguardian", "org.checkerframework", "lombok")
                .scan();
    }

    private void discover(ClassLoader loader) {
        Set<URI> candidates = new HashSet<>();
        Map<URI, Set<String>> packages = new HashMap<>();
        List<Resource> classFiles = new ArrayList<>();
        try (ScanResult scan = scan(loader)) {
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class.getName())) candidates.add(info.getClasspathElementURI());
            for (ClassInfo info : scan.getClassesImplementing(IFMLLoadingPlugin.class.getName())) candidates.add(info.getClasspathElementURI());
            Set<String> seen = new HashSet<>();
            for (Resource r : scan.getResourcesWithExtension("class")) {
                boolean directory = r.getClasspathElementFile() != null && r.getClasspathElementFile().isDirectory();
                if ((directory || candidates.contains(r.getClasspathElementURI())) && !r.getPath().startsWith("META-INF/")
                        && !r.getPath().endsWith("module-info.class") && seen.add(r.getPath())) {
                    classFiles.add(r);
                }
            }
            classFiles.sort(Comparator.comparing(Resource::getPath));
            for (Resource r : classFiles) {
                URI candidate = r.getClasspathElementURI();
                int slash = r.getPath().lastIndexOf('/');
                if (slash > 0) packages.computeIfAbsent(candidate, k -> new TreeSet<>()).add(r.getPath().substring(0, slash).replace('/', '.'));
                try {
                    readClass(candidate, r.load());
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + r.getPath(), e);
                }
            }
        }
        List<ModContainer> found = new ArrayList<>();
        for (ASMData data : asmData.getAll(Mod.class.getName())) {
            List<String> owned = new ArrayList<>(packages.getOrDefault(data.getCandidate(), Set.of()));
            found.add(new ModContainer(data.getAnnotationInfo(), data.getClassName(), data.getCandidate(), owned));
        }
        // This stub orders mods only by whether they declare "after:*", moving those to the end
        // while the rest keep their order; FML orders mods by their declared dependencies.
        found.sort(Comparator.comparing(mc -> mc.getDependencies().contains("after:*")));
        for (ModContainer mc : found) {
            mods.add(mc);
            indexedMods.put(mc.getModId(), mc);
        }
    }

    private void readClass(URI candidate, byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        String className = Type.getObjectType(node.name).getClassName();
        addAnnotations(candidate, className, className, node.visibleAnnotations, node.invisibleAnnotations);
        for (FieldNode field : node.fields) {
            addAnnotations(candidate, className, field.name, field.visibleAnnotations, field.invisibleAnnotations);
        }
        for (MethodNode method : node.methods) {
            addAnnotations(candidate, className, method.name + method.desc, method.visibleAnnotations, method.invisibleAnnotations);
        }
    }

    @SafeVarargs
    private void addAnnotations(URI candidate, String className, String objectName, List<AnnotationNode>... lists) {
        for (List<AnnotationNode> list : lists) {
            if (list == null) continue;
            for (AnnotationNode annotation : list) {
                String name = Type.getType(annotation.desc).getClassName();
                asmData.addASMData(new ASMData(candidate, name, className, objectName, values(annotation)));
            }
        }
    }

    private static Map<String, Object> values(AnnotationNode annotation) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (annotation.values == null) return values;
        for (int i = 0; i < annotation.values.size(); i += 2) {
            values.put((String) annotation.values.get(i), value(annotation.values.get(i + 1)));
        }
        return values;
    }

    private static Object value(Object value) {
        // ASM gives an enum value as a two-string array, descriptor then constant name, and this
        // turns it into the EnumHolder that FML hands out.
        if (value instanceof String[] e) return new ModAnnotation.EnumHolder(e[0], e[1]);
        if (value instanceof AnnotationNode nested) return values(nested);
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object element : list) out.add(value(element));
            return out;
        }
        return value;
    }

    /** Fills the @SidedProxy fields for the side and the @Mod.Instance fields naming this mod. */
    private void inject(ModContainer mc, ClassLoader loader) throws ReflectiveOperationException {
        boolean client = FMLCommonHandler.instance().getSide().isClient();
        for (ASMData data : asmData.getAll(SidedProxy.class.getName())) {
            // The set makes each proxy field get filled only once, even when the same candidate
            // holds several mods.
            if (!data.getCandidate().equals(mc.getCandidate()) || !injectedProxies.add(data.getClassName() + "." + data.getObjectName())) continue;
            Field field = Class.forName(data.getClassName(), true, loader).getDeclaredField(data.getObjectName());
            String proxyClass = (String) data.getAnnotationInfo().get(client ? "clientSide" : "serverSide");
            field.setAccessible(true);
            field.set(null, Class.forName(proxyClass, true, loader).getDeclaredConstructor().newInstance());
        }
        for (ASMData data : asmData.getAll(Mod.Instance.class.getName())) {
            String target = (String) data.getAnnotationInfo().getOrDefault("value", "");
            boolean ownClass = data.getClassName().equals(mc.getModClassName());
            if (!data.getCandidate().equals(mc.getCandidate()) || !(target.isEmpty() ? ownClass : target.equals(mc.getModId()))) continue;
            Field field = Class.forName(data.getClassName(), true, loader).getDeclaredField(data.getObjectName());
            boolean isStatic = Modifier.isStatic(field.getModifiers());
            if (!isStatic && !ownClass) continue;
            field.setAccessible(true);
            field.set(isStatic ? null : mc.mod, mc.mod);
        }
    }

    private void sendToAll(Function<ModContainer, FMLStateEvent> event) {
        for (ModContainer mc : mods) send(mc, event.apply(mc));
    }

    /** Calls the mod's @Mod.EventHandler methods taking this event, with the mod as the active container. */
    private void send(ModContainer mc, FMLStateEvent event) {
        modController.activeContainer = mc;
        try {
            for (Class<?> c = mc.mod.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (!method.isAnnotationPresent(Mod.EventHandler.class) || method.getParameterCount() != 1
                            || !method.getParameterTypes()[0].isInstance(event)) continue;
                    method.setAccessible(true);
                    method.invoke(mc.mod, event);
                }
            }
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + mc.getModId() + " failed in " + event.getClass().getSimpleName(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            modController.activeContainer = null;
        }
    }
}
