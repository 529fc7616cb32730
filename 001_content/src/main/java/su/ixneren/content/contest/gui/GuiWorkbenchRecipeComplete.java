/*
 * Shows a completion screen for a finished workbench recipe, passing the crafted stack and its
 * rarity to a RecipeCompleteModalPane. Init creates the pane only if none exists yet. Each frame
 * draws the base screen and then the pane, or sets layer to zero when no pane is present.
 */
package su.ixneren.content.contest.gui;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.utils.EnumMetaRarity;

public class GuiWorkbenchRecipeComplete extends GuiScreenMeta {

    final ItemStack stack;
    final EnumMetaRarity rarity;

    public GuiWorkbenchRecipeComplete(ItemStack stack, EnumMetaRarity rarity) {
        this.stack = stack;
        this.rarity = rarity;
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Built on the first init only, so a resize keeps the pane, its animation and its sound.
        if (getCurrentModalPane() == null)
            setCurrentModalPane(new RecipeCompleteModalPane(this, 10, null, stack, rarity));
    }

    @Override
    public void func_73863_a(int x, int y, float ticks) {
        super.func_73863_a(x, y, ticks);
        if (getCurrentModalPane() != null)
            getCurrentModalPane().draw(mouseX, mouseY, true);
        else layer = 0;
    }
}
