// Stand-in for LaunchWrapper's LaunchClassLoader: defines the class path's classes through the registered transformers.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LaunchClassLoader extends URLClassLoader {
    /** Left to the loader that loaded the launcher: the JDK, libraries, and the host classes the launcher shares. */
    private final List<String> classLoaderExceptions = new CopyOnWriteArrayList<>(List.of("java.", "javax.", "jdk.", "sun.",
            "com.sun.", "org.apache.logging.", "org.objectweb.asm.", "io.github.classgraph.", "nonapi.io.github.classgraph.",
            "com.google.", "it.unimi.dsi.", "io.netty.", "lombok.", "org.junit.", "org.opentest4j.",
            "net.minecraft.launchwrapper.", "cpw.mods.fml.relauncher."));
    private final List<String> transformerExceptions = new CopyOnWriteArrayList<>();
    private final List<IClassTransformer> transformers = new CopyOnWriteArrayList<>();
    private final ClassLoader parent = getClass().getClassLoader();

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
    }

    /** Host convenience: a loader over the JVM's class path. */
    public LaunchClassLoader() {
        this(jvmClassPath());
    }

    private static URL[] jvmClassPath() {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            try {
                urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(entry, e);
            }
        }
        return urls.toArray(new URL[0]);
    }

    public void registerTransformer(String transformerClassName) {
        try {
            // Unlike LaunchWrapper, which logs a transformer that fails to load and carries on,
            // this stub throws IllegalStateException.
            transformers.add((IClassTransformer) loadClass(transformerClassName).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create transformer " + transformerClassName, e);
        }
    }

    public void addTransformerExclusion(String toExclude) {
        transformerExceptions.add(toExclude);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        for (String prefix : classLoaderExceptions) {
            if (name.startsWith(prefix)) return parent.loadClass(name);
        }
        byte[] bytes;
        try {
            bytes = getClassBytes(name);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        if (bytes == null) throw new ClassNotFoundException(name);
        if (transformerExceptions.stream().noneMatch(name::startsWith)) {
            // LaunchWrapper passes a name remapped by a name transformer as the second argument;
            // this stub always passes the same name twice.
            for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The untransformed bytes of a class on this loader's class path, or null. */
    public byte[] getClassBytes(String name) throws IOException {
        URL resource = findResource(name.replace('.', '/') + ".class");
        if (resource == null) return null;
        try (InputStream in = resource.openStream()) {
            return in.readAllBytes();
        }
    }
}
