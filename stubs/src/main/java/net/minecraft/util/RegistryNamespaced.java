// Stand-in for Minecraft 1.7.10's RegistryNamespaced: objects by name and by numeric id (item/block registries).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced implements Iterable<Object> {

    private final Map<String, Object> byName = new LinkedHashMap<>();
    private final Map<Object, String> names = new IdentityHashMap<>();
    private final Map<Integer, Object> byId = new HashMap<>();
    private final Map<Object, Integer> ids = new IdentityHashMap<>();

    public void func_148756_a(int id, String name, Object object) {
        String key = name.indexOf(':') < 0 ? "minecraft:" + name : name;
        byName.put(key, object);
        names.put(object, key);
        byId.put(id, object);
        ids.put(object, id);
    }

    public Object func_82594_a(String name) {
        return byName.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
    }

    public String func_148750_c(Object object) {
        return names.get(object);
    }

    public int func_148757_b(Object object) {
        Integer id = ids.get(object);
        return id == null ? -1 : id;
    }

    public Object func_148754_a(int id) {
        return byId.get(id);
    }

    public boolean func_148758_b(int id) {
        return byId.containsKey(id);
    }

    public Set<String> func_148742_b() {
        return byName.keySet();
    }

    public int nextId(int from) {
        int id = from;
        while (byId.containsKey(id)) {
            id++;
        }
        return id;
    }

    /**
     * Iteration follows the order in which names were first registered, while the game's registry
     * iterates its objects by numeric id.
     */
    public Iterator<Object> iterator() {
        List<Object> all = new ArrayList<>(byName.values());
        return all.iterator();
    }
}
