/*
 * Caches reflective class lookups. Class names are resolved through Class.forName into classCache,
 * and each class's full interface set, gathered across superinterfaces and superclasses, is stored
 * in interfaceCache. Both are public static plain fastutil hash maps that every caller shares.
 */
package su.ixneren.content.factory.utils;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.HashSet;
import java.util.Set;

public final class ClassUtils {

    public static final Object2ObjectMap<Class<?>, Set<Class<?>>> interfaceCache = new Object2ObjectOpenHashMap<>();
    public static final Object2ObjectMap<String, Class<?>> classCache = new Object2ObjectOpenHashMap<>();

    // <editor-fold defaultstate="collapsed" desc="Быстрый доступ к классу">
    public static Class<?> getClassSafe(String name) {
        // A missing class yields null, which is not cached
        return classCache.computeIfAbsent(name, (String n) -> {
            try {
                // Class.forName uses this class's own loader and initializes the class on first
                // lookup.
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                return null;
            }
        });
    }

    public static boolean compareObjectClass(Object object, String className) {
        // Exact class match: an instance of a subclass returns false, as does a name that does not
        // resolve.
        if (object == null) return false;

        Class<?> clazz = getClassSafe(className);
        if (clazz == null) return false;

        return object.getClass() == clazz;
    }
    // </editor-fold>

    public static boolean classContainsInterface(Class<?> clazz, Class<?> targetInterface) {
        Set<Class<?>> allInterfaces = collectClassInterfaces(clazz);
        return allInterfaces != null && !allInterfaces.isEmpty() && allInterfaces.contains(targetInterface);
    }

    public static Set<Class<?>> collectClassInterfaces(Class<?> clazz) {
        // Callers get the cached set itself, so changing it alters every later answer for that
        // class.
        return interfaceCache.computeIfAbsent(clazz, (Class<?> c) -> {
            Set<Class<?>> allInterfaces = new HashSet<>();
            collectInterfacesRecursively(c, allInterfaces);
            return allInterfaces;
        });
    }

    private static void collectInterfacesRecursively(Class<?> clazz, Set<Class<?>> interfaces) {
        if (clazz == null) return;

        for (Class<?> iface : clazz.getInterfaces()) {
            // add returns false for an interface already seen, which stops shared superinterfaces
            // from being walked twice.
            if (interfaces.add(iface)) {
                collectInterfacesRecursively(iface, interfaces);
            }
        }

        // The recursion ends at null, reached past Object or from an interface's getSuperclass.
        collectInterfacesRecursively(clazz.getSuperclass(), interfaces);
    }

    private ClassUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
