/*
 * Defines a trophy item that can be held one per stack and counts as unused only while its damage
 * is 0 and its NBT has no "UUID" key. The tooltip either explains how to activate it or names the
 * owner stored under "username". When dropped, it spawns as a persistent item entity rather than
 * an ordinary one.
 */
package su.ixneren.content.common.items;

import com.brandon3055.draconicevolution.common.entity.EntityPersistentItem;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import su.ixneren.content.creativetabs.MetaContentCreativeTabs;
import su.ixneren.lib.api.models.item.AnimatedItem;

public class ItemCupLegendary extends AnimatedItem {


    public ItemCupLegendary() {
        super("cupLegendary", "metacontent", "rotation");
        this.func_77655_b("cupLegendary");
        this.func_77637_a(MetaContentCreativeTabs.MUSHROOMS);
        this.func_77625_d(1);
        this.setFromDir();
        GameRegistry.registerItem(this, "ItemCommonCupLegendary");
    }

    private boolean canUse(ItemStack stack) {
        // Attaching an empty compound when none exists means later tag reads, including the
        // username lookup in the tooltip, do not hit a null tag.
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        NBTTagCompound nbt = stack.func_77978_p();
        return !nbt.func_74764_b("UUID") && stack.func_77960_j() == 0;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);

        if (canUse(stack)) {
            list.add("§8Чтобы §aактивировать кубок, нужно взять его в руку и");
            list.add("§8и нажать §eПКМ - тогда §cадминистрации придёт сообщение и");
            list.add("§8ты будешь объявлен §6ПОБЕДИТЕЛЕМ КОНКУРСА!");
        }else {
            // Reached when the stack has a UUID key or nonzero damage; this relies on canUse
            // having already attached a tag.
            list.add("§aКубок принадлежит §a"+stack.func_77978_p().func_74779_i("username")+" §8- §6ПОБЕДИТЕЛЮ КОНКУРСА§8,");
            list.add("§8повторно его активировать нельзя");
        }
    }

    @Override
    public boolean hasCustomEntity(ItemStack stack) {
        return true;
    }

    @Override
    public Entity createEntity(World world, Entity location, ItemStack itemstack) {
        // The game calls this because hasCustomEntity returns true, so a dropped stack becomes
        // this entity in place of the default item entity.
        return new EntityPersistentItem(world, location, itemstack);
    }

    private void handleRightClick(EntityPlayer player) {

    }
}
