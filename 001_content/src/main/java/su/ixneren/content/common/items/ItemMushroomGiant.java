/*
 * A plain item that sets its unlocalized name, texture path and creative tab, then registers
 * itself under its class's simple name, ItemMushroomGiant.
 */
package su.ixneren.content.common.items;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

import su.ixneren.content.creativetabs.MetaContentCreativeTabs;

public class ItemMushroomGiant extends Item {

    public ItemMushroomGiant() {
        func_77655_b("mushroomGiant");
        func_111206_d("metacontent:mushrooms/giant");
        func_77637_a(MetaContentCreativeTabs.MUSHROOMS);
        GameRegistry.registerItem(this, getClass().getSimpleName());
    }
}
