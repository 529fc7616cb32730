package su.ixneren.content.common.items;

import cpw.mods.fml.common.registry.GameRegistry;

import su.ixneren.content.creativetabs.MetaContentCreativeTabs;
import su.ixneren.lib.api.models.item.AnimatedItem;

public class ItemCupUsual extends AnimatedItem {

    public ItemCupUsual() {
        this("cupUsual");
    }

    /**
     * The other cups differ only by name; each is registered as "ItemCommon" + its capitalized name.
     */
    protected ItemCupUsual(String name) {
        super(name, "metacontent", "rotation");
        this.func_77655_b(name);
        this.func_77637_a(MetaContentCreativeTabs.MUSHROOMS);
        this.func_77625_d(1);
        this.setFromDir();
        GameRegistry.registerItem(this, "ItemCommon" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
    }
}
