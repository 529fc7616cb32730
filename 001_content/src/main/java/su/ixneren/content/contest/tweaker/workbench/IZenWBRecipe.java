/*
 * Script-facing builder for workbench recipes. The static of method turns script inputs into a
 * merged ingredient list and pairs of title and minutes into stages. The setters tune rendering
 * and matching options and return the recipe for chaining, and add registers it through
 * MineTweaker.
 */
package su.ixneren.content.contest.tweaker.workbench;

import java.util.ArrayList;
import java.util.List;

import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientStack;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.ingredients.IngredientCurrency;
import su.ixneren.content.contest.utils.ZenUtils;

public interface IZenWBRecipe {

    @ZenMethod
    static IZenWBRecipe of(IItemStack output, Object[] inputs, Object[] stagesObj) {
        List<IIngredient> ingredients = new ArrayList<>();

        for (int i = 0; i < inputs.length; i++) {
            Object obj = inputs[i];
            IIngredient ingredient = null;
            // A script stack with an amount becomes a single ingredient covering all its matching
            // items, with that shared amount.
            if (obj instanceof IngredientStack) {
                IngredientStack zenIngredientStack = (IngredientStack) obj;
                ingredient = new su.ixneren.content.contest.ingredients.IngredientStack(ZenUtils.toStacks(zenIngredientStack.getItems(), zenIngredientStack.getAmount()), zenIngredientStack.getAmount());
            } else if (obj instanceof IItemStack) {
                ingredient = new su.ixneren.content.contest.ingredients.IngredientStack(ZenUtils.toStack((IItemStack) obj));
            } else if (obj instanceof String) {
                // A string such as "gold*5" becomes a currency ingredient named gold with amount
                // 5. A string without '*' or with a count that is not a number throws.
                final String[] args = ((String) obj).split("\\*");
                ingredient = new IngredientCurrency(args[0], Integer.parseInt(args[1]));
            }

            // Inputs of any other type give null and are skipped. Equal ingredients are merged, so
            // two entries of the same item with amount 1 each become one with amount 2. The first
            // instance found is mutated to hold the sum.
            if (ingredient != null) {
                IIngredient hasIngredient = findIngredient(ingredients, ingredient);
                if (hasIngredient != null) {
                    hasIngredient.setAmount(hasIngredient.getAmount() + ingredient.getAmount());
                } else {
                    ingredients.add(ingredient);
                }

            }
        }

        // stagesObj alternates title and minutes, and integer division drops an unpaired trailing
        // element. For example, length 5 gives 2 stages.
        WBRecipe.Stage[] stages = new WBRecipe.Stage[stagesObj.length / 2];
        for (int i = 0; i < stages.length; i++) {
            stages[i] = new WBRecipe.Stage((String) stagesObj[i * 2], (Integer) stagesObj[i * 2 + 1]);
        }

        return new WBRecipe(ZenUtils.toStack(output), ingredients.toArray(new IIngredient[0]), stages);
    }

    /**
     * Matches by the ingredient's equals and returns the existing instance, so the caller can add
     * to its amount.
     */
    static IIngredient findIngredient(List<IIngredient> ingredients, IIngredient ingredient) {
        for (IIngredient existing : ingredients) {
            if (existing.equals(ingredient)) {
                return existing;
            }
        }
        return null;
    }


    /**
     * The Lombok chained setters in WBRecipe implement these, since they return the recipe itself.
     */
    @ZenMethod
    IZenWBRecipe setScale(float scale);

    @ZenMethod
    IZenWBRecipe setY(float y);

    @ZenMethod
    IZenWBRecipe setNeiScale(float neiScale);

    @ZenMethod
    IZenWBRecipe setNeiY(float neiY);

    @ZenMethod
    IZenWBRecipe setNeiX(float neiX);

    @ZenMethod
    IZenWBRecipe setNeiAngle(float neiAngle);

    @ZenMethod
    IZenWBRecipe setNeiRotation(float neiRotation);

    @ZenMethod
    IZenWBRecipe setRarity(String rarity);

    @ZenMethod
    IZenWBRecipe setFindIgnoreNBT(boolean findIgnoreNBT);

    @ZenMethod
    IZenWBRecipe add();
}
