/*
 * Declares the contract for a contest ingredient: an amount, saving to and loading from NBT
 * compounds, a type string, and client-only methods that render a display name and an icon.
 */
package su.ixneren.content.contest.ingredients;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;

public interface IIngredient {

    public int getAmount();

    public abstract IIngredient setAmount(int amount);

    public abstract NBTTagCompound writeToNBT(NBTTagCompound nbt);

    public abstract IIngredient readFromNBT(NBTTagCompound nbt);

    /**
     * With SideOnly(Side.CLIENT), FML removes this method from the dedicated server, so
     * server-side code must not call it.
     */
    @SideOnly(Side.CLIENT)
    public String getDisplayName();

    public abstract String getType();

    @SideOnly(Side.CLIENT)
    public void drawIcon(int x, int y, int size);
}
