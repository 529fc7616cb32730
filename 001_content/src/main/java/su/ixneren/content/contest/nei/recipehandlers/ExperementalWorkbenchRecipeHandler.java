/*
 * NEI recipe view for the experimental workbench, listing WBRecipe entries from the RecipeManager
 * singleton. Each page entry is drawn by hand: a 3D workbench model with the recipe's output
 * entity posed on it, then the output name and one row per ingredient. Lookups by output stack, by
 * input stack or by the handler id fill arecipes with CachedWorkbenchRecipe wrappers. The wrappers
 * expose no positioned stacks, so all visuals come from drawForeground, which ends by calling
 * drawExtras. Transfer rectangles on GuiWorkbench and inside the view open the full list through
 * the id branch of loadCraftingRecipes.
 */
package su.ixneren.content.contest.nei.recipehandlers;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.guihook.GuiContainerManager;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.contest.gui.GuiWorkbench;
import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.ingredients.IngredientStack;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.tweaker.workbench.WBRecipes;
import su.ixneren.content.contest.utils.Cords;
import su.ixneren.content.contest.utils.CustomImages;
import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;

@SuppressWarnings("ALL")
public class ExperementalWorkbenchRecipeHandler extends TemplateRecipeHandler {

    /**
     * Counts onUpdate calls.
     */
    public int ticks;
    /**
     * Captured once at construction. loadTransferRects skips its rectangle when this is null.
     */
    final WBRecipes recipes = RecipeManager.getInstance().wbRecipes;

    public ExperementalWorkbenchRecipeHandler() {
        // loadTransferRects can read recipes here because the field initializer has already run
        // before the constructor body.
        loadTransferRects();
        registerRectToGui(GuiWorkbench.class, Cords.WORKBENCH_ALL_RECIPES);
    }

    /**
     * Registers a clickable area on the given GUI class that opens this handler's recipe id. The
     * area is the shared Cords area shifted by 0 and -10.
     */
    private void registerRectToGui(Class<? extends GuiContainer> clazz, Cords.Obj obj) {
        LinkedList<Class<? extends GuiContainer>> listClazzs = new LinkedList<>();
        listClazzs.add(clazz);

        List<RecipeTransferRect> recipeTransferRectList = new ArrayList<>();
        recipeTransferRectList.add(new RecipeTransferRect(WorkbenchUtils.rectangleWithObj(obj, 0, -10), getRecipeId()));

        RecipeTransferRectHandler.registerRectsToGuis(listClazzs, recipeTransferRectList);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        ticks++;
    }

    public void loadTransferRects() {
        if (recipes == null) return;
        transferRects.add(new RecipeTransferRect(WorkbenchUtils.rectangleWithObj(Cords.WORKBENCH_ALL_RECIPES), getRecipeId()));
    }

    @Override
    public String getRecipeName() {
        return "MetaExperimentalWorkbench";
    }

    @Override
    public String getRecipeId() {
        // Gives metaexperimentalworkbench, the same name NEIConfig uses for tab info and
        // catalysts.
        return getRecipeName().replaceAll(" ", "").toLowerCase();
    }

    @Override
    public String getOverlayIdentifier() {
        return getRecipeId();
    }

    /**
     * The output name is cut by getCutName with 30 and 1 and centred at x 85. Ingredient rows
     * start at y 200, below the 3D preview.
     */
    @Override
    public void drawExtras(int r) {
        CachedWorkbenchRecipe recipe = getRecipe(r);

        GuiDraw.drawStringC(
                WorkbenchUtils.getCutName(
                        recipe.recipe.getOutput().func_82833_r(),
                        30,
                        1
                ), 85, 10, 0xFFFFFF, true
        );

        renderIngredients(recipe.recipe.getInputs(), 200);
    }

    /**
     * Each row is a black rectangle at 0.8 alpha, 160 wide (170 minus twice the padding) and 14
     * high, starting at x 3, holding an icon, a cut name and a right-aligned amount. Rows step 16
     * pixels, so the third starts at y 232 when y begins at 200.
     */
    private static void renderIngredients(IIngredient[] ingredients, int y) {
        int padding = 5;
        int x = -2 + padding,
                width = 170 - padding * 2,
                height = 14;

        for (IIngredient ingredient : ingredients) {
            RenderUtils.drawColoredRectWidthHeight(x, y, width, height, Color.BLACK, 0.8f);
            ingredient.drawIcon(x + 1, y + 1, height - 2);

            // The name budget shrinks by the amount's digit count: an amount of 64 leaves 14.
            GuiDraw.drawString(
                    WorkbenchUtils.getCutName(
                            ingredient.getDisplayName(),
                            16 - String.valueOf(ingredient.getAmount()).length(),
                            1
                    ), x + 1 + height, y + 3,
                    0xFFFFFF, true
            );

            // §8 is a Minecraft formatting code that colours the amount text. The text is
            // right-aligned 2 pixels from the row's right edge.
            String amount = String.format("§8%s шт.",ingredient.getAmount());
            GuiDraw.drawString(amount, x + width - GuiDraw.getStringWidth(amount) - 2, y + 3, 0xFFFFFF, true);

            y += (height + 2);
        }
    }

    /**
     * Draws in 3D mode, first a fresh TileExperimentalWorkbench at scale 50, tilted -30 and turned
     * 45 degrees. Then it draws the recipe's output entity, placed by the recipe's own NEI offset,
     * angles and scale. Every push is matched by a pop before switching back to 2D and drawing the
     * text overlay.
     */
    @Override
    public void drawForeground(int r) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        GuiContainerManager.enable3DRender();

        GL11.glPushMatrix();

        // Shifts both models 20 pixels down together, since this push encloses both.
        GL11.glTranslatef(0f, 20f, 0f);

        GL11.glPushMatrix();
        GL11.glTranslatef(82f, 100f, 0f);
        GL11.glScalef(50f, 50f, 50f);
        GL11.glRotatef(-30f, 1f, 0f, 0f);
        GL11.glRotatef(45f, 0f, 1f, 0f);
        // The 180 degree turn about z flips the model to match GUI coordinates, whose y axis
        // points down.
        GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);

        TileEntityRendererDispatcher.field_147556_a.func_147549_a(
                new TileExperimentalWorkbench(),
                0,
                0,
                0,
                0
        );
        GL11.glPopMatrix();

        CachedWorkbenchRecipe recipe = getRecipe(r);
        if (recipe != null) {
            GL11.glPushMatrix();

            // Places the entity at z 200, ahead of the workbench drawn at z 0.
            GL11.glTranslatef(82 + recipe.recipe.getNeiX(), 86 + recipe.recipe.getNeiY(), 200f);
            GL11.glRotatef(recipe.recipe.getNeiAngle(), 1f, 0f, 0f);
            GL11.glRotatef(recipe.recipe.getNeiRotation(), 0f, 1f, 0f);
            GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);

            GL11.glScalef(
                    recipe.recipe.getNeiScale(),
                    recipe.recipe.getNeiScale(),
                    recipe.recipe.getNeiScale()
            );

            RenderHelper.func_74519_b();
            RenderManager.field_78727_a.func_147940_a(recipe.outputEntity, 0, 0, 0, 0.0F, 1);

            GL11.glPopMatrix();
        }

        GL11.glPopMatrix();
        GuiContainerManager.enable2DRender();
        drawExtras(r);
    }

    /**
     * Draws the custom background image itself, which is why getGuiTexture returns null.
     */
    @Override
    public void drawBackground(int recipe) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        CustomImages.BG_WORKBENCH_NEI.bind().render(-2, -3);
    }

    @Override
    public String getGuiTexture() {
        return null;
    }

    @Override
    public void loadUsageRecipes(ItemStack stack) {
        // Only IngredientStack inputs are checked; a recipe is added once, at its first matching input.
        for (WBRecipe recipe : recipes.recipes) {
            for (IIngredient ingredient : recipe.getInputs()) {
                if (ingredient instanceof IngredientStack) {
                    IngredientStack ingredientStack = (IngredientStack) ingredient;

                    if (IngredientStack.isStackAllow(
                            ingredientStack,
                            stack,
                            false
                    )) {
                        arecipes.add(new CachedWorkbenchRecipe(recipe));
                        break;
                    }
                }
            }
        }
    }

    /**
     * The id branch answers the transfer rectangles with every recipe. Any other id falls back to
     * the default handling.
     */
    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        if (outputId.equals(getRecipeId())) {
            for (WBRecipe recipe : recipes.recipes) {
                arecipes.add(new CachedWorkbenchRecipe(recipe));
            }
        } else {
            super.loadCraftingRecipes(outputId, results);
        }
    }

    /**
     * Matches the output via WorkbenchUtils.areStacksEqual. It then requires either the recipe's
     * isFindIgnoreNBT flag or a further func_77970_a comparison of output and queried stack.
     */
    @Override
    public void loadCraftingRecipes(ItemStack ingredient) {
        for (WBRecipe recipe : recipes.recipes) {
            if (WorkbenchUtils.areStacksEqual(recipe.getOutput(), ingredient)) {
                if (recipe.isFindIgnoreNBT() ||
                        ItemStack.func_77970_a(recipe.getOutput(), ingredient)
                ) {
                    arecipes.add(new CachedWorkbenchRecipe(recipe));
                }
            }
        }
    }

    @Override
    public int recipiesPerPage() {
        return 2;
    }

    /**
     * Returns null when the entry at r is another CachedRecipe type. An index outside arecipes
     * throws from the list.
     */
    private CachedWorkbenchRecipe getRecipe(int r) {
        CachedRecipe cachedRecipe = (arecipes.get(r));
        if (cachedRecipe instanceof CachedWorkbenchRecipe)
            return (CachedWorkbenchRecipe) cachedRecipe;
        return null;
    }

    private EntityItem getOutput(int r) {
        CachedWorkbenchRecipe recipe = getRecipe(r);
        if (recipe != null) return recipe.outputEntity;
        return null;
    }

    /**
     * Each wrapper creates its output EntityItem once, in the constructor, via getClientEntityItem
     * on Minecraft.func_71410_x().field_71441_e, so drawForeground reuses it every frame.
     */
    public class CachedWorkbenchRecipe extends CachedRecipe {

        public EntityItem outputEntity;
        public WBRecipe recipe;

        public CachedWorkbenchRecipe(WBRecipe recipe) {
            this.recipe = recipe;
            this.outputEntity = recipe.getClientEntityItem(Minecraft.func_71410_x().field_71441_e);
        }

        /**
         * The empty ingredient list and the null result mean NEI places no item slots for this
         * recipe.
         */
        @Override
        public List<PositionedStack> getIngredients() {
            return new ArrayList<>();
        }

        @Override
        public PositionedStack getResult() {
            return null;
        }
    }

}
