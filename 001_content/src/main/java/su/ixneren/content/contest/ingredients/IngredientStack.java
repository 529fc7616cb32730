/*
 * An item ingredient: a list of alternative stacks plus a separate amount. isStackAllow checks a
 * single stack against each alternative, and isAccept uses it to see whether any of another
 * ingredient's stacks fits this one. On the client, the icon and display name cycle through the
 * alternatives on a two-second timer kept in the instance.
 */
package su.ixneren.content.contest.ingredients;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;

public class IngredientStack extends Ingredient {
    /**
     * Holds the alternatives only; the count needed lives in amount, not in these stacks' sizes.
     */
    public List<ItemStack> stacks;

    private int currentIconIndex = 0;
    private long lastIconRender = 0;

    public IngredientStack(ItemStack stack, int amount) {
        super(amount);
        // The copy has size 1 and the given amount is kept separately; the singleton list cannot
        // be changed afterwards.
        this.stacks = Collections.singletonList(WorkbenchUtils.copyStackWithSize(stack, 1));
    }

    public IngredientStack(List<ItemStack> stacks, int amount) {
        super(amount);
        // Keeps the given list itself, so later changes to it show here.
        this.stacks = stacks;
    }

    public IngredientStack(ItemStack stack) {
        // Takes the amount from the stack's field_77994_a.
        this(stack, stack.field_77994_a);
    }

    @SideOnly(Side.CLIENT)
    public int getClientCurrentStackIndex() {
        // Shared by drawIcon and getDisplayName, so either call can advance the cycle.
        // lastIconRender starts at 0, so the first call moves at once: with three stacks, from
        // index 0 to 1. It needs a non-empty list, and both callers check for that first.
        if (System.currentTimeMillis() - lastIconRender >= 2000) {
            lastIconRender = System.currentTimeMillis();
            currentIconIndex = (currentIconIndex + 1) % stacks.size();
        }

        return currentIconIndex;
    }

    @SideOnly(Side.CLIENT)
    public ItemStack getClientCurrentStack() {
        // An empty list yields a fresh placeholder stack instead of an index lookup.
        if (stacks.isEmpty())
            return new ItemStack(Blocks.field_150346_d);
        return stacks.get(getClientCurrentStackIndex());
    }

    @Override
    public String getType() {
        return "stack";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void drawIcon(int x, int y, int size) {
        if (stacks.isEmpty())
            return;

        RenderUtils.drawGuiItem(stacks.get(getClientCurrentStackIndex()), x, y, size, size);
    }

    /**
     * A null stack never matches. Otherwise it is true if any alternative matches via
     * func_77969_a and, with checkNBT, has the same tag data.
     */
    public static boolean isStackAllow(IngredientStack ingredient, ItemStack stack, boolean checkNBT) {
        if (stack == null)
            return false;

        for (ItemStack whStack : ingredient.stacks) {
            if(whStack.func_77969_a(stack) && (!checkNBT || ItemStack.func_77970_a(whStack, stack)))
                return true;
        }

        return false;
    }

    @Override
    boolean isAccept(IIngredient ingredient) {
        if (!(ingredient instanceof IngredientStack))
            return false;

        IngredientStack stackIngredient = (IngredientStack) ingredient;

        // Example: this with {A, B} accepts another with {C, B}, since B passing the item and NBT
        // check is enough.
        for (ItemStack stack : stackIngredient.stacks)
            if (isStackAllow(this, stack, true))
                return true;

        return false;
    }


    @SideOnly(Side.CLIENT)
    @Override
    public String getDisplayName() {
        return getClientCurrentStack().func_82833_r();
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74782_a("stacks", WorkbenchUtils.itemStacksToNBT(stacks));
        return super.writeToNBT(nbt);
    }
}
