/*
 * Exposes the workbench recipe builder to scripts as mods.metacontent.WBRecipe by delegating
 * straight to IZenWBRecipe.of.
 */
package su.ixneren.content.contest.tweaker.workbench;

import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.metacontent.WBRecipe")
public class WBRecipeHelper {

    @ZenMethod
    public static IZenWBRecipe of(IItemStack output, Object[] inputs, Object[] stagesObj) {
        return IZenWBRecipe.of(output, inputs, stagesObj);
    }

}
