/*
 * Lets scripts register scoring items as mods.metacontent.Contest. Each call wraps the stack in an
 * undoable action that MineTweaker applies, so the item goes into RecipeManager's ContestItems.
 * Undo removes it again by strict stack match.
 */
package su.ixneren.content.contest.tweaker.contest;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.base.IActionAdd;
import su.ixneren.content.contest.utils.ZenUtils;

@ZenClass("mods.metacontent.Contest")
public class ZenContest {

    @ZenMethod
    public static void addItemOneUserUse(IItemStack itemStack,  int score) {
        MineTweakerAPI.apply(new ActionAdd(ZenUtils.toStack(itemStack), score, true));
    }

    @ZenMethod
    public static void addItemManyUserUse(IItemStack itemStack, int score) {
        MineTweakerAPI.apply(new ActionAdd(ZenUtils.toStack(itemStack), score, false));
    }

    /**
     * The action keeps its own stack, score and flag, so apply and undo act on the same data each
     * time.
     */
    private static class ActionAdd extends IActionAdd {
        final ItemStack stack;
        final int score;
        final boolean oneRealmUse;

        public ActionAdd(ItemStack stack, int score, boolean oneRealmUse) {
            super("Contest", stack.func_82833_r());
            this.stack = stack;
            this.score = score;
            this.oneRealmUse = oneRealmUse;
        }

        @Override
        public void apply() {
            RecipeManager.getInstance().contestItems.add(stack, score, oneRealmUse);
        }

        @Override
        public void undo() {
            // Removes whatever entry strictly matches the stack. If apply skipped the stack as a
            // duplicate, this removes the earlier entry instead.
            RecipeManager.getInstance().contestItems.remove(stack);
        }

    }
}
