/*
 * Contract for a recipe: its ingredient inputs and the single item stack it produces.
 */
package su.ixneren.content.contest.tweaker.base;

import net.minecraft.item.ItemStack;

import su.ixneren.content.contest.ingredients.IIngredient;

public interface IRecipe {

    IIngredient[] getInputs();

    ItemStack getOutput();

}
