// Stand-in for Minecraft 1.7.10's ItemPickaxe: a pickaxe (2 damage + material's).
package net.minecraft.item;

import java.util.HashSet;

public class ItemPickaxe extends ItemTool {

    protected ItemPickaxe(Item.ToolMaterial material) {
        super(2.0F, material, new HashSet<>());
    }
}
