/*
 * Sword whose damage and durability come entirely from the given tool material.
 */
package su.ixneren.content.common.items.twilight;

import net.minecraft.item.ItemSword;

public class ItemTFFierySword extends ItemSword {
    public ItemTFFierySword(ToolMaterial material) {
        super(material);
    }
}
