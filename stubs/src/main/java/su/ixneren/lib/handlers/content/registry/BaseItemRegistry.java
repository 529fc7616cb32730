// Stand-in for the su.ixneren.lib library's BaseItemRegistry: built with a mod id during pre-init, it creates its content at once
// (createContent, which subclasses extend); its initClient runs during init on a client (the metalib mod calls it).
package su.ixneren.lib.handlers.content.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.item.Item;

public class BaseItemRegistry implements IItemRegistry {
    public static final List<BaseItemRegistry> REGISTRIES = new ArrayList<>();

    private final String modId;
    private final Map<String, Item> items = new LinkedHashMap<>();

    public BaseItemRegistry(String modId, FMLPreInitializationEvent event) {
        this.modId = modId;
        REGISTRIES.add(this);
        createContent(event);
    }

    public void createContent(FMLPreInitializationEvent event) {
    }

    public void initClient(FMLInitializationEvent event) {
    }

    @Override
    public String getModId() {
        return modId;
    }

    @Override
    public Item getItem(String name) {
        return items.get(name);
    }

    @Override
    public void addItem(String name, Item item) {
        items.put(name, item);
    }
}
