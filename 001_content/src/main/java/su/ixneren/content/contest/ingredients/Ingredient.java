/*
 * Base for recipe ingredients: it keeps an amount and rebuilds the matching subclass from NBT.
 * writeToNBT writes the amount and a type key, and loadFromNBT reads that key back to choose
 * between a stack ingredient and a currency ingredient. Subclasses write their own keys before
 * calling up. Equality rests on matching type strings plus the subclass's isAccept check.
 */
package su.ixneren.content.contest.ingredients;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.content.contest.utils.WorkbenchUtils;

public abstract class Ingredient implements IIngredient {
    public int amount;

    /**
     * Returns null for any type other than stack or currency. Type 10 asks for a list of compound
     * tags and type 8 checks for a string tag, so a missing or non-string by is skipped.
     */
    public static Ingredient loadFromNBT(NBTTagCompound nbt) {
        String type = nbt.func_74779_i("type");
        if (type.equals("stack"))
            return new IngredientStack(
                    WorkbenchUtils.loadStacksFromNBT(nbt.func_150295_c("stacks", 10)),
                    nbt.func_74762_e("amount")
            );

        if (type.equals("currency")) {
            IngredientCurrency currency = new IngredientCurrency(
                    nbt.func_74779_i("id"),
                    nbt.func_74762_e("amount")
            );

            if (nbt.func_150297_b("by", 8))
                currency.setBy(UUID.fromString(nbt.func_74779_i("by")));

            return currency;
        }

        return null;
    }

    @Override
    public IIngredient readFromNBT(NBTTagCompound nbt) {
        return loadFromNBT(nbt);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity wins first; otherwise the other object needs the same type and must pass this
        // subclass's isAccept.
        if (super.equals(obj))
            return true;

        if (obj instanceof IIngredient) {
            IIngredient ingredient = (IIngredient) obj;
            return ingredient.getType().equals(getType()) && isAccept(ingredient);
        }

        return false;
    }

    abstract boolean isAccept(IIngredient ingredient);

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("amount", amount);
        nbt.func_74778_a("type", getType());
        return nbt;
    }

    public Ingredient() {

    }

    public Ingredient(int amount) {
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public Ingredient setAmount(int amount) {
        this.amount = amount;
        return this;
    }
}
