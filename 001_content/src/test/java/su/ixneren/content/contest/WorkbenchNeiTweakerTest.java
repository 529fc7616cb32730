/*
 * Exercises the workbench recipe integration with NEI and the MineTweaker script layer against one
 * started game. Two recipes built in start are added straight to the recipe manager's list. The
 * NEI tests then look them up by output and by input through the first registered handler. The
 * script test builds recipes and contest items through the zen helper classes and then undoes
 * them. The static recipes, and the NBT flag set on lava, stay in place across the tests of the
 * class.
 */
package su.ixneren.content.contest;

import static org.junit.jupiter.api.Assertions.*;

import codechicken.nei.api.API;
import codechicken.nei.recipe.GuiRecipeTab;
import codechicken.nei.recipe.TemplateRecipeHandler;

import cpw.mods.fml.relauncher.Side;

import java.nio.file.Path;
import java.util.List;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientStack;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.common.items.ContentItemRegistry;
import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.ingredients.IngredientCurrency;
import su.ixneren.content.contest.nei.recipehandlers.ExperementalWorkbenchRecipeHandler;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.contest.ZenContest;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.tweaker.workbench.WBRecipeHelper;
import su.ixneren.lib.utils.EnumMetaRarity;

/** C17–C18: the NEI recipe handler and the MineTweaker script classes. */
class WorkbenchNeiTweakerTest {
    /**
     * Adapts an ItemStack to MineTweaker's IItemStack, reporting the stack size as its amount and
     * the stack itself as the internal object, so script-facing helpers can be called without
     * running a script.
     */
    record Zen(ItemStack s) implements IItemStack {
        public int getAmount() { return s.field_77994_a; }
        public Object getInternal() { return s; }
    }

    @TempDir
    static Path dir;
    /**
     * Shared recipes: dirt needs one input of three diamonds, and lava needs the same plus 5 of
     * the gold currency.
     */
    static WBRecipe dirt, lava;

    @BeforeAll
    static void start() {
        MinecraftServer.start(Side.CLIENT, dir.toFile());
        IIngredient diamonds = new su.ixneren.content.contest.ingredients.IngredientStack(new ItemStack(Items.field_151045_i, 3));
        dirt = new WBRecipe(new ItemStack(Blocks.field_150346_d), new IIngredient[] {diamonds}, new WBRecipe.Stage[0]);
        lava = new WBRecipe(new ItemStack(Items.field_151129_at), new IIngredient[] {diamonds, new IngredientCurrency("gold", 5)}, new WBRecipe.Stage[0]);
        // Added directly rather than through the zen helper, so the undoAll in tweakerScripts
        // leaves them in place, as its last assertion checks.
        RecipeManager.getInstance().wbRecipes.addRecipe(dirt);
        RecipeManager.getInstance().wbRecipes.addRecipe(lava);
    }

    /**
     * Counts the recipes that the first NEI handler finds producing the given stack.
     */
    static int recipes(ItemStack output) {
        return API.recipeHandlers.get(0).getRecipeHandler("item", output).numRecipes();
    }

    /** C17: NEI lists a workbench recipe for its output and for its inputs and the cups hidden. */
    @Test
    void neiListsWorkbenchRecipes() {
        assertInstanceOf(ExperementalWorkbenchRecipeHandler.class, API.recipeHandlers.get(0));
        // The same handler object serves both recipe lookups and usage lookups.
        assertSame(API.recipeHandlers.get(0), API.usageHandlers.get(0));
        TemplateRecipeHandler found = API.recipeHandlers.get(0).getRecipeHandler("item", new ItemStack(Blocks.field_150346_d));
        assertEquals(1, found.numRecipes());
        Minecraft.func_71410_x().field_71466_p.clearDrawnStrings();
        found.drawForeground(0);
        // The three-diamond input is drawn with its amount, so the count 3 appears among the
        // recorded strings.
        assertTrue(Minecraft.func_71410_x().field_71466_p.getDrawnStrings().contains("§83 шт."));
        // Both dirt and lava take the diamonds stack as an input, hence two usages.
        assertEquals(2, API.usageHandlers.get(0).getUsageHandler("item", new ItemStack(Items.field_151045_i)).numRecipes());
        assertTrue(GuiRecipeTab.handlerAdderFromIMC.containsKey("metaexperimentalworkbench"));
        assertEquals(List.of(ContentItemRegistry.cupLegendary, ContentItemRegistry.cupUsual), API.hiddenItems.stream().map(ItemStack::func_77973_b).toList());
    }

    /** C17: unrelated items list nothing, a tagged output needs the same tag unless the recipe ignores NBT. */
    @Test
    void neiLookupRules() {
        assertEquals(0, recipes(new ItemStack(Items.field_151045_i)));
        assertEquals(0, API.usageHandlers.get(0).getUsageHandler("item", new ItemStack(Blocks.field_150346_d)).numRecipes());
        ItemStack tagged = new ItemStack(Items.field_151129_at);
        tagged.func_77982_d(new NBTTagCompound());
        tagged.func_77978_p().func_74768_a("n", 1);
        // This lava stack carries an NBT tag that the recipe's output lacks, so it matches nothing
        // until the recipe is set to ignore NBT.
        assertEquals(0, recipes(tagged));
        lava.setFindIgnoreNBT(true);
        assertEquals(1, recipes(tagged));
    }

    /** C18: RecipeManager registers the zen classes; a script recipe is added undoably, a second for the same output refused; contest items keep their score. */
    @Test
    void tweakerScripts() {
        assertTrue(MineTweakerAPI.registeredClasses.containsAll(List.of(WBRecipeHelper.class, ZenContest.class)));

        Zen out = new Zen(new ItemStack(Items.field_151045_i, 2)), dirtZen = new Zen(new ItemStack(Blocks.field_150346_d, 2));
        // The inputs mix a wrapped stack, an IngredientStack around the same stack with amount 3,
        // and a currency string; the stages alternate a name and a length.
        WBRecipe r = (WBRecipe) WBRecipeHelper.of(out, new Object[] {dirtZen, new IngredientStack(List.of(dirtZen), 3), "gold*7"},
                new Object[] {"Mix", 1, "Bake", 2}).setRarity("rare").setNeiScale(2).add();
        // This recipe has the same output as r, so add refuses it and it never enters the list.
        WBRecipe again = (WBRecipe) WBRecipeHelper.of(out, new Object[] {"gem*1"}, new Object[0]).add();
        List<WBRecipe> all = RecipeManager.getInstance().wbRecipes.recipes;
        assertTrue(all.contains(r));
        assertFalse(all.contains(again));
        // The test expects the two dirt inputs, 2 and 3, to merge into one input of 5, and gold*7
        // to become an input of 7.
        assertEquals(List.of(5, 7), List.of(r.getInputs()[0].getAmount(), r.getInputs()[1].getAmount()));
        // Stage lengths 1 and 2 are expected to come out as 180000 ms in total, that is 3 × 60000.
        assertEquals(180000, r.getStages()[0].getMs() + r.getStages()[1].getMs());
        assertEquals(EnumMetaRarity.RARE, r.getRarity());
        assertEquals(2, r.getOutput().field_77994_a);

        // Adding an item for one user's use sets oneRealmUse on its entry; adding one for many
        // users leaves it false, as the checks below show.
        ZenContest.addItemOneUserUse(dirtZen, 10);
        ZenContest.addItemManyUserUse(out, 20);
        var items = RecipeManager.getInstance().contestItems;
        assertEquals(10, items.getScore(dirtZen.s()));
        assertTrue(items.findItem(dirtZen.s()).oneRealmUse);
        assertFalse(items.findItem(out.s()).oneRealmUse);
        // undoAll reverts what the script helpers added: r and the contest entries are removed,
        // while dirt, which was added directly, stays.
        MineTweakerAPI.undoAll();
        assertFalse(all.contains(r));
        assertNull(items.findItem(out.s()));
        assertTrue(all.contains(dirt));
    }
}
