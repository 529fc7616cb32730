// Stand-in for NotEnoughItems' CatalystInfo: a catalyst of a recipe handler (stack and priority are not kept).
package codechicken.nei.recipe;

import net.minecraft.item.ItemStack;

public class CatalystInfo {
    public CatalystInfo(ItemStack stack, int priority) {
    }
}
