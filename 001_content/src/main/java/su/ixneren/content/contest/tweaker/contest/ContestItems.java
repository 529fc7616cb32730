/*
 * Holds the script-defined list of scoring items, each keyed by its stack, so that a stack can be
 * looked up for its score. Lookups use strict stack equality, and a stack that is already present
 * is never added again.
 */
package su.ixneren.content.contest.tweaker.contest;

import java.util.ArrayList;
import java.util.List;

import lombok.ToString;

import net.minecraft.item.ItemStack;

import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.utils.ContestUtils;

public class ContestItems {
    private final List<ContestItem> items;


    public ContestItems() {
        RecipeManager.zenClasses.add(ZenContest.class);
        items = new ArrayList<>();
    }

    /**
     * A duplicate stack is dropped without notice, so the first score registered for a stack is
     * kept.
     */
    public void add(ItemStack stack, int score, boolean oneRealmUse) {
        if (canAdd(stack)) {
            items.add(new ContestItem(stack, score, oneRealmUse));
        }
    }

    /**
     * The loop returns right after the removal, so the list is never iterated after it changes.
     * Only the first match is removed.
     */
    public void remove(ItemStack stack) {
        for (ContestItem contestItem : items) {
            if (ContestUtils.isStackEqualStrict(contestItem.stack, stack)) {
                items.remove(contestItem);
                return;
            }
        }
    }

    public boolean canAdd(ItemStack stack) {
        for (ContestItem contestItem : items) {
            if (ContestUtils.isStackEqualStrict(contestItem.stack, stack)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns -1 when the stack is unknown, so callers can tell a missing item from a score of 0.
     */
    public int getScore(ItemStack stack) {
        ContestItem item = findItem(stack);
        if (item == null) {
            return -1;
        }
        return item.score;
    }

    /**
     * Linear scan that returns the first strict match, or null when nothing matches.
     */
    public ContestItem findItem(ItemStack stack) {
        for (ContestItem contestItem : items) {
            if (ContestUtils.isStackEqualStrict(contestItem.stack, stack)) {
                return contestItem;
            }
        }
        return null;
    }


    /**
     * Immutable record of one scoring stack, with its score and its single-use flag.
     */
    @ToString
    public static class ContestItem {
        public final ItemStack stack;
        public final int score;
        public final boolean oneRealmUse;

        public ContestItem(ItemStack stack, int score, boolean oneRealmUse) {
            this.stack = stack;
            this.score = score;
            this.oneRealmUse = oneRealmUse;
        }
    }
}
