// Stand-in for Minecraft 1.7.10's ItemTool: a digging tool of a tool material.
package net.minecraft.item;

import java.util.Set;

import com.google.common.collect.Multimap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class ItemTool extends Item {

    private final float field_77865_bY;

    protected ItemTool(float damage, Item.ToolMaterial material, Set effectiveBlocks) {
        this.field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
        this.field_77865_bY = damage + material.func_78000_c();
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Unlike vanilla damageItem, ignores Unbreaking and never breaks the stack at full damage.
        stack.func_77964_b(stack.func_77960_j() + 2);
        return true;
    }

    public Multimap func_111205_h() {
        Multimap multimap = super.func_111205_h();
        multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                new AttributeModifier(field_111210_e, "Tool modifier", field_77865_bY, 0));
        return multimap;
    }
}
