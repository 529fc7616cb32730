/*
 * Keeps a single ClassGraph scan result, created on first use, and answers package queries by
 * filtering the scanned classes. clearCache closes the scan and drops it, after which
 * getPackageInfo can no longer be used.
 */
package su.ixneren.content.factory.reflection;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

/**
 * Holds one ClassGraph scan, with all info enabled, of the packages under su.ixneren.
 */
public class PrimeReflectionCore {
    protected ScanResult scanResult;

    public PrimeReflectionCore() {
        initCacheClasses();
    }

    protected void initCacheClasses() {
        // enableAllInfo has the scan read full class, member and annotation details, so the first
        // getInstances call pays for the whole scan.
        scanResult = new ClassGraph().enableAllInfo()
                .acceptPackages("su.ixneren")
                .scan();
    }


    private static PrimeReflectionCore instance;

    public static PrimeReflectionCore getInstances() {
        return instance == null ? instance = new PrimeReflectionCore() : instance;
    }

    public List<ClassInfo> getPackageInfo(String path) {
        List<ClassInfo> classInfos = new ObjectArrayList<>();
        for (ClassInfo allClass : scanResult.getAllClasses()) {
            // Prefix match on the package name, so "su.ixneren.a" also matches "su.ixneren.ab".
            if (allClass.getPackageName().startsWith(path))
                classInfos.add(allClass);
        }
        // Returns a new list on each call, so callers can modify it without affecting the scan.
        return classInfos;
    }


    public void clearCache() {
        scanResult.close();
        scanResult = null;
    }
}
