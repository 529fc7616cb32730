// Stand-in for the su.ixneren.lib library's IItemRegistry: a mod's items made through the library, by name.
package su.ixneren.lib.handlers.content.registry;

import net.minecraft.item.Item;

public interface IItemRegistry {
    String getModId();

    Item getItem(String name);

    /** Called by MetaItem when it is made with this registry. */
    void addItem(String name, Item item);
}
