/*
 * Maps an item's damage value to a mushroom variant in MushroomEnum, which holds each variant's
 * texture, render size, glow flag and tint, model name and vertical offset. Icon registration, the
 * per-damage getters and fillLocations all index the enum by ordinal. Dropped stacks spawn as
 * Draconic Evolution's EntityPersistentItem.
 */
package su.ixneren.content.common.items;

import com.brandon3055.draconicevolution.common.entity.EntityPersistentItem;

import cpw.mods.fml.common.registry.GameRegistry;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import su.ixneren.content.creativetabs.MetaContentCreativeTabs;

public class ItemCommonMushroom extends Item {

    private IIcon[] icons = new IIcon[0];

    public ItemCommonMushroom() {
        func_77655_b("mushroom");
        // Marks the item as having subtypes so that stacks with different damage values stay
        // apart; with max damage 0, the damage value works only as the variant index.
        field_77787_bX = true;
        func_77656_e(0);
        GameRegistry.registerItem(this, getClass().getSimpleName());
        func_77637_a(MetaContentCreativeTabs.MUSHROOMS);
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Appends the damage value to the base unlocalized name, so metadata 3 (AIR) gives the
        // base name followed by ".3". Values out of range are appended as they are and are not
        // clamped the way the getters clamp them.
        return super.func_77667_c(itemStack) + "." + itemStack.func_77960_j();
    }

    /**
     * The constant order is the metadata mapping, from COMMON at 0 to MEGA_CUP at 11, so
     * reordering or inserting constants changes the variant that existing stacks show.
     */
    public static enum MushroomEnum {
        COMMON  ("common", 1F),
        CHAOS   ("chaos", 1F),
        IGNIS   ("ignis", 1F),
        AIR     ("air", 1F),
        ICE     ("ice", 1F),
        NATURE  ("nature", 1F),
        EARTH   ("earth", 1F),
        LIGHT   ("light", 1F),
        SUNLIGHT("sunlight", 1F),
        /**
         * GIANT and MEGA_CUP pass an explicit tint, while CUP goes through the five-argument
         * constructor and gets white.
         */
        GIANT   ("giant", 3F, true, new Color(0xff0000), "giant", 0.4F),
        CUP     ("cup", 2F, true, "cup", -0.2F),
        MEGA_CUP("mega_cup", 3F, true, new Color(0xf5bb00), "mega_cup", 1.6F);

        public final String texture;
        public final float size;
        public final boolean hasEffect;
        public final Color colorEffect;
        public final String customModel;
        public final float transferY;

        MushroomEnum(String nameUnlocalized, float size) {
            // Plain variants chain to the full constructor with model "default", no effect, a
            // white color and a zero offset.
            this(nameUnlocalized, size, "default");
        }

        MushroomEnum(String nameUnlocalized, float size, String customModel) {
            this(nameUnlocalized, size, false, customModel, 0F);
        }
        MushroomEnum(String nameUnlocalized, float size, boolean hasEffect, Color colorEffect) {
            this(nameUnlocalized, size, hasEffect, colorEffect, null, 0F);
        }

        MushroomEnum(String nameUnlocalized, float size, boolean hasEffect, String customModel, float transferY) {
            this(nameUnlocalized, size, hasEffect, new Color(0xffffff), customModel, transferY);
        }

        MushroomEnum(String nameUnlocalized, float size, boolean hasEffect, Color colorEffect, String customModel, float transferY) {
            this.name        = nameUnlocalized;
            // For example, "ice" becomes "mushrooms/ice", the path that both registerIcon and
            // fillLocations build on.
            this.texture     = "mushrooms/" + nameUnlocalized;
            this.size        = size;
            this.hasEffect   = hasEffect;
            this.colorEffect = colorEffect;
            this.customModel = customModel;
            this.transferY   = transferY;
        }

        public IIcon registerIcon(IIconRegister register) {
            return register.func_94245_a("metacontent:" + texture);
        }

        final public String name;
    }

    public String getTexture(int dmg) {
        // Damage values at or past the constant count fall back to COMMON, and the getters below
        // follow the same rule.
        if (dmg < MushroomEnum.values().length) return MushroomEnum.values()[dmg].texture;
        return MushroomEnum.COMMON.texture;
    }

    public boolean hasCustomEffect(int dmg) {
        if (dmg < MushroomEnum.values().length) return MushroomEnum.values()[dmg].hasEffect;
        return MushroomEnum.COMMON.hasEffect;
    }

    public Color getColorEffect(int dmg) {
        if (dmg < MushroomEnum.values().length) return MushroomEnum.values()[dmg].colorEffect;
        return MushroomEnum.COMMON.colorEffect;
    }

    public float getSize(int dmg) {
        if (dmg < MushroomEnum.values().length) return MushroomEnum.values()[dmg].size;
        return MushroomEnum.COMMON.size;
    }

    /**
     * Adds one PNG location per constant, in enum order, to the given list and returns that same
     * list, for example metacontent:textures/items/mushrooms/giant.png.
     */
    public static ArrayList<ResourceLocation> fillLocations(ArrayList<ResourceLocation> list) {
        for (MushroomEnum en : MushroomEnum.values())
            list.add(new ResourceLocation("metacontent", "textures/items/" + en.texture + ".png"));
        return list;
    }

    @Override
    public void func_94581_a (IIconRegister iconRegister) {
        // The array is sized to the constant count so that icons[i] lines up with ordinal i. Until
        // this runs, the array is empty.
        icons = new IIcon[MushroomEnum.values().length];
        for (int i = 0; i < MushroomEnum.values().length; i++)
            icons[i] = MushroomEnum.values()[i].registerIcon(iconRegister);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        for (int i = 0; i < MushroomEnum.values().length; i++)
            list.add(new ItemStack(this, 1, i));
    }

    @Override
    public IIcon func_77617_a (int dmg) {
        // Unknown damage values show the COMMON icon at index 0.
        if (dmg < MushroomEnum.values().length) return icons[dmg];
        return icons[0];
    }

    public String getModel(int dmg) {
        if (dmg < MushroomEnum.values().length) return MushroomEnum.values()[dmg].customModel;
        return MushroomEnum.COMMON.customModel;
    }

    public float getTransferY(int dmg) {
        if (dmg < MushroomEnum.values().length) return MushroomEnum.values()[dmg].transferY;
        return MushroomEnum.COMMON.transferY;
    }

    /**
     * With createEntity, this makes a dropped stack spawn as an EntityPersistentItem instead of
     * the default item entity.
     */
    @Override
    public boolean hasCustomEntity(ItemStack stack)
    {
        return true;
    }
    
    @Override
    public Entity createEntity(World world, Entity location, ItemStack itemstack)
    {
    	return new EntityPersistentItem(world, location, itemstack);
    }

}
