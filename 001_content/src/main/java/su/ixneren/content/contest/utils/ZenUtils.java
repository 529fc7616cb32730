/*
 * Converts MineTweaker item stacks to Minecraft ItemStacks through getInternal and
 * WorkbenchUtils.copyStackWithSize; a null input, or an internal object that is not an ItemStack,
 * becomes null.
 */
package su.ixneren.content.contest.utils;

import java.util.ArrayList;
import java.util.List;

import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public class ZenUtils {

    public static ItemStack toStack(IItemStack zenStack) {
        if (zenStack == null) return null;

        // This overload keeps the stack's own amount.
        return toStack(zenStack, zenStack.getAmount());
    }

    public static ItemStack toStack(IItemStack zenStack, int amount) {
        if (zenStack == null) return null;

        Object internal = zenStack.getInternal();
        if (!(internal instanceof ItemStack))
            return null;

        return WorkbenchUtils.copyStackWithSize((ItemStack) internal, amount);
    }

    public static List<ItemStack> toStacks(List<IItemStack> zenStacks, int amount) {
        List<ItemStack> list = new ArrayList<>();

        // A null list gives an empty list, but null or unconvertible entries still add null
        // elements, so the result has the same size as the input.
        if (zenStacks == null) return list;

        for (IItemStack zenStack : zenStacks) {
            list.add(toStack(zenStack, amount));
        }

        return list;
    }

    public static ItemStack[] toStacks(IItemStack[] zenStacks) {
        // Unlike the list form, a null array returns null, and each element keeps its own amount.
        if (zenStacks == null) return null;

        ItemStack[] stacks = new ItemStack[zenStacks.length];
        for (int i = 0; i < zenStacks.length; i++) {
            stacks[i] = toStack(zenStacks[i]);
        }

        return stacks;
    }
}
