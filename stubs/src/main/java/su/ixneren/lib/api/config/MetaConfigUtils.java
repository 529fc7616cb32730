// Stand-in for the su.ixneren.lib library's MetaConfigUtils: loads a @MetaConfig class's static fields from <config dir>/<dir>/<name>,
// a text file of "# comment" and "Category.field=value" lines (arrays comma-separated), and writes the file back
// with every field (the declared defaults for keys the file lacks, or the whole file when it is missing).
package su.ixneren.lib.api.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Loader;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

public class MetaConfigUtils {

    public static void loadStaticMapConfig(Class<?> configClass) {
        MetaConfig config = configClass.getAnnotation(MetaConfig.class);
        if (config == null) throw new IllegalArgumentException(configClass + " has no @MetaConfig");
        File file = new File(new File(Loader.instance().getConfigDir(), config.dir()), config.name());
        try {
            Map<String, String> values = new LinkedHashMap<>();
            if (file.isFile()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    int eq = line.indexOf('=');
                    if (line.isEmpty() || line.startsWith("#") || eq < 0) continue;
                    values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
            List<String> out = new ArrayList<>();
            for (Class<?> category : configClass.getClasses()) {
                if (!category.isAnnotationPresent(MetaConfigCategory.class)) continue;
                for (Field field : category.getDeclaredFields()) {
                    MetaConfigField meta = field.getAnnotation(MetaConfigField.class);
                    if (meta == null || !Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    String key = category.getSimpleName() + "." + field.getName();
                    String value = values.get(key);
                    if (value != null) field.set(null, parse(field.getType(), value));
                    if (!meta.comment().isEmpty()) out.add("# " + meta.comment());
                    out.add(key + "=" + format(field.get(null)));
                }
            }
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), out, StandardCharsets.UTF_8);
        } catch (IOException | IllegalAccessException e) {
            throw new RuntimeException("Cannot load config " + file, e);
        }
    }

    private static Object parse(Class<?> type, String text) {
        if (type.isArray()) {
            String[] parts = text.isEmpty() ? new String[0] : text.split(",");
            Object array = Array.newInstance(type.getComponentType(), parts.length);
            for (int i = 0; i < parts.length; i++) Array.set(array, i, parse(type.getComponentType(), parts[i].trim()));
            return array;
        }
        if (type == int.class || type == Integer.class) return Integer.parseInt(text);
        if (type == long.class || type == Long.class) return Long.parseLong(text);
        if (type == float.class || type == Float.class) return Float.parseFloat(text);
        if (type == double.class || type == Double.class) return Double.parseDouble(text);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(text);
        if (type == String.class) return text;
        throw new IllegalArgumentException("Unsupported config field type " + type);
    }

    private static String format(Object value) {
        if (value == null || !value.getClass().isArray()) return String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Array.getLength(value); i++) {
            if (i > 0) sb.append(',');
            sb.append(Array.get(value, i));
        }
        return sb.toString();
    }
}
