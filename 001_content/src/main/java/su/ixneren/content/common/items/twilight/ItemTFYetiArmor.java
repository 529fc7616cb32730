package su.ixneren.content.common.items.twilight;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import su.ixneren.content.MetaContent;

/**
 * armorType 0 to 3 is the helmet, plate, legs or boots piece; the model comes from the proxy.
 */
public class ItemTFYetiArmor extends ItemArmor {
    public ItemTFYetiArmor(ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot) {
        return MetaContent.proxy.getYetiArmorModel(armorSlot);
    }
}
