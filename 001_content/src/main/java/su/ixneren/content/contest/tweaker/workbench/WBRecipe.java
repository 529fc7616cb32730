/*
 * Holds one workbench recipe: its output, its merged ingredients, its timed stages, and display
 * and matching options with defaults. Lombok creates getters and chained setters; final fields get
 * getters only. A client-side entity for the output is cached per world and rebuilt when the world
 * changes. add wraps the recipe in an undoable MineTweaker action that inserts it into
 * RecipeManager's workbench recipes.
 */
package su.ixneren.content.contest.tweaker.workbench;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import minetweaker.MineTweakerAPI;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.base.IActionAdd;
import su.ixneren.content.contest.tweaker.base.IRecipe;
import su.ixneren.lib.utils.EnumMetaRarity;

@Getter
@Setter
@Accessors(chain = true)
public class WBRecipe implements IZenWBRecipe, IRecipe {
    final ItemStack output;
    final IIngredient[] inputs;
    final Stage[] stages;


    float scale = 1;
    float y = 0;
    float neiScale = 1;
    float neiY = 0;
    float neiX = 0;
    float neiAngle = -30;
    float neiRotation = 45;
    boolean findIgnoreNBT = false;
    EnumMetaRarity rarity = EnumMetaRarity.COMMON;

    /**
     * Cache used only for display and kept out of the generated accessors.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private EntityItem clientEntityItem;
    public WBRecipe(ItemStack output, IIngredient[] inputs, Stage[] stages) {
        this.output = output;
        this.inputs = inputs;
        this.stages = stages;
    }

    /**
     * Rebuilds the entity when none exists or it belongs to another world. The cached stack is a
     * copy of the output with size forced to 1. The field set to 0 is reset on every call, whether
     * the entity is cached or new.
     */
    public EntityItem getClientEntityItem(World world) {
        if (clientEntityItem == null || clientEntityItem.field_70170_p != world) {
            ItemStack stack = getOutput().func_77946_l();
            stack.field_77994_a = 1;
            clientEntityItem = new EntityItem(world, 0, 0, 0, stack);

        }

        clientEntityItem.field_70290_d = 0;

        return clientEntityItem;
    }

    /**
     * Clears the cache only when it belongs to the given world, so a call for a different world
     * leaves it intact.
     */
    public void clearClientEntityItem(World world) {
        if (clientEntityItem != null && clientEntityItem.field_70170_p == world) {
            clientEntityItem = null;
        }
    }


    @Override
    public IZenWBRecipe setRarity(String rarity) {
        // Matches enum names regardless of case. Enum.valueOf throws IllegalArgumentException for
        // an unknown name.
        this.rarity = EnumMetaRarity.valueOf(rarity.toUpperCase());
        return this;
    }

    @Override
    public IZenWBRecipe add() {
        MineTweakerAPI.apply(new WBRecipe.ActionMTAdd(this));
        return this;
    }

    /**
     * Matches by the ingredient's equals and ignores the amount only as far as that equals does.
     */
    public boolean hasInInputs(IIngredient ingredient) {
        for (IIngredient hasIngredient : getInputs()) {
            if (hasIngredient.equals(ingredient)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when the ingredient is absent, the same as a zero amount.
     */
    public int getInputStackSize(IIngredient ingredient) {
        for (IIngredient hasIngredient : getInputs()) {
            if (hasIngredient.equals(ingredient)) {
                return hasIngredient.getAmount();
            }
        }
        return 0;
    }


    @Getter
    @Setter
    public static class Stage {
        final String title;
        final int minutes;
        final long ms;
        public Stage(String title, int minutes) {
            this.title = title;
            this.minutes = minutes;
            // The long arithmetic avoids int overflow. For example, 90 minutes gives 5,400,000 ms.
            ms = minutes * 60L * 1000L;
        }

        /**
         * Only title and minutes are stored, and ms is recomputed when the stage is loaded.
         */
        public NBTTagCompound writeToNBT(NBTTagCompound tag) {
            tag.func_74778_a("title", title);
            tag.func_74768_a("minutes", minutes);
            return tag;
        }

        public static Stage loadFromNBT(NBTTagCompound tag) {
            return new Stage(
                    tag.func_74779_i("title"),
                    tag.func_74762_e("minutes")
            );
        }
    }

    /**
     * Keeps the same recipe instance, so undo removes exactly what apply added.
     */
    private static class ActionMTAdd extends IActionAdd {
        private final WBRecipe recipe;

        public ActionMTAdd(WBRecipe recipe) {
            super("Workbench", recipe.getOutput().func_82833_r());
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipeManager.getInstance().wbRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipeManager.getInstance().wbRecipes.removeRecipe(recipe);
        }
    }
}
