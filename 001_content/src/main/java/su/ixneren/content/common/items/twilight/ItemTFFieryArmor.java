/*
 * Fiery armour piece built exactly like the yeti armour. On the client, its worn model is taken
 * per slot from the proxy.
 */
package su.ixneren.content.common.items.twilight;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

import su.ixneren.content.MetaContent;

/**
 * Differs from the yeti armour only by its model, which comes from the proxy.
 */
public class ItemTFFieryArmor extends ItemTFYetiArmor {

    public ItemTFFieryArmor(ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot) {
        // On the client the proxy is ClientProxy. It builds one model per slot on first request
        // and returns null outside 0 to 3.
        return MetaContent.proxy.getFieryArmorModel(armorSlot);
    }
}
