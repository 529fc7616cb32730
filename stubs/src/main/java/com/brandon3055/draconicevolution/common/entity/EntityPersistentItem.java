// Stand-in for Draconic Evolution's EntityPersistentItem: a dropped item entity that takes the place and motion of the
// one it replaces and never ages, so it never despawns.
package com.brandon3055.draconicevolution.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPersistentItem extends EntityItem {
    public EntityPersistentItem(World world, Entity original, ItemStack stack) {
        super(world, original.field_70165_t, original.field_70163_u, original.field_70161_v, stack);
        field_70159_w = original.field_70159_w;
        field_70181_x = original.field_70181_x;
        field_70179_y = original.field_70179_y;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_70292_b = 0;
    }
}
