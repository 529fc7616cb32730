// Stand-in for Minecraft 1.7.10's StatCollector: translates keys from assets/<domain>/lang/en_US.lang on the class path.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.Resource;
import io.github.classgraph.ScanResult;

public class StatCollector {

    private static Map<String, String> translations;

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            Map<String, String> map = new HashMap<>();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            try (ScanResult scan = new ClassGraph().overrideClassLoaders(loader != null ? loader
                    : StatCollector.class.getClassLoader()).acceptPaths("assets").scan()) {
                for (Resource resource : scan.getResourcesWithLeafName("en_US.lang")) {
                    if (!resource.getPath().matches("assets/[^/]+/lang/en_US\\.lang")) {
                        continue;
                    }
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(resource.open(), StandardCharsets.UTF_8))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            int eq = line.indexOf('=');
                            if (!line.startsWith("#") && eq > 0) {
                                // Values are stored exactly as written. The game also rewrites
                                // numeric specifiers such as %d into %s, so a key that formats
                                // with string arguments in the game gives a Format error result
                                // here.
                                map.put(line.substring(0, eq), line.substring(eq + 1));
                            }
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            translations = map;
        }
        return translations;
    }

    public static String func_74838_a(String key) {
        return translations().getOrDefault(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        String format = func_74838_a(key);
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + format;
        }
    }
}
