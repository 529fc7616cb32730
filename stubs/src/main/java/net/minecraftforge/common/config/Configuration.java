// Stand-in for Forge's Configuration: categories of typed, commented properties kept in a .cfg text file.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private static final class Property {
        final char type;
        String value;
        String comment;

        Property(char type, String value) {
            this.type = type;
            this.value = value;
        }
    }

    private static final class Category {
        String comment;
        final Map<String, Property> properties = new LinkedHashMap<>();
    }

    private final File file;
    private final Map<String, Category> categories = new LinkedHashMap<>();

    /**
     * Unlike Forge, whose constructor reads the file at once, this stub reads nothing until load()
     * is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file's values; a missing file leaves the configuration empty. */
    public void load() {
        categories.clear();
        if (!file.isFile()) return;
        try {
            Category current = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) {
                    current = category(unquote(line.substring(0, line.length() - 1).trim()));
                } else if (line.equals("}")) {
                    current = null;
                } else if (current != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
                    int eq = line.indexOf('=');
                    current.properties.put(unquote(line.substring(2, eq)), new Property(line.charAt(0), line.substring(eq + 1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<>(List.of("# Configuration file", ""));
        for (Map.Entry<String, Category> entry : categories.entrySet()) {
            Category category = entry.getValue();
            if (category.comment != null) {
                lines.add("# " + entry.getKey() + ": " + category.comment);
            }
            lines.add(quote(entry.getKey()) + " {");
            for (Map.Entry<String, Property> p : category.properties.entrySet()) {
                if (p.getValue().comment != null) lines.add("    # " + p.getValue().comment);
                lines.add("    " + p.getValue().type + ":" + quote(p.getKey()) + "=" + p.getValue().value);
            }
            lines.add("}");
            lines.add("");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void addCustomCategoryComment(String category, String comment) {
        category(category).comment = comment;
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        Property property = property(category, name, 'S', defaultValue);
        property.comment = comment + " [default: " + defaultValue + "]";
        return property.value;
    }

    /** A value that is not a number becomes the default; values outside minValue..maxValue are clamped. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property property = property(category, name, 'I', Integer.toString(defaultValue));
        property.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
        int value;
        try {
            value = Integer.parseInt(property.value.trim());
        } catch (NumberFormatException e) {
            value = defaultValue;
            property.value = Integer.toString(defaultValue);
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private Category category(String name) {
        return categories.computeIfAbsent(name, k -> new Category());
    }

    private Property property(String category, String name, char type, String defaultValue) {
        return category(category).properties.computeIfAbsent(name, k -> new Property(type, defaultValue));
    }

    private static String quote(String name) {
        return name.matches("[A-Za-z0-9_.-]+") ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }
}
