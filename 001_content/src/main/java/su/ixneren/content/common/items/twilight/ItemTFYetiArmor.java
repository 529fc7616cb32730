package su.ixneren.content.common.items.twilight;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.content.MetaContent;

/**
 * armorType 0 to 3 is the helmet, plate, legs or boots piece; the model comes from the proxy.
 */
public class ItemTFYetiArmor extends ItemArmor {
    private IIcon icon;

    public ItemTFYetiArmor(ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot) {
        return MetaContent.proxy.getYetiArmorModel(armorSlot);
    }

    @Override
    public void func_94581_a(IIconRegister reg) {
        // "item.yetiHelm" gives "metacontent:yetiHelm".
        this.icon = reg.func_94245_a("metacontent:" + func_77658_a().substring(5));
    }

    @Override
    public IIcon func_77617_a(int dmg) {
        return this.icon;
    }
}
