/*
 * Pickaxe whose every stat comes from the given tool material.
 */
package su.ixneren.content.common.items.twilight;

import net.minecraft.item.ItemPickaxe;

public class ItemTFFieryPick extends ItemPickaxe {
    public ItemTFFieryPick(ToolMaterial material) {
        super(material);
    }
}
