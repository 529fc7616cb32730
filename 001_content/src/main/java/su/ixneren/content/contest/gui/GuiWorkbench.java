/*
 * Draws the workbench screen: a scrollable three-by-three grid of recipe outputs, and an info
 * panel. The panel lists the selected recipe's inputs, or the process stages once a recipe is
 * running. Each foreground pass first turns raw mouse state into one-pass click and wheel flags
 * held in static fields. The drawing helpers then read those flags and forward clicks to the tile.
 * While the tile reports a completed recipe, nothing else is drawn and one take-result request is
 * sent, until that state clears or the screen closes.
 */
package su.ixneren.content.contest.gui;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.content.contest.container.ContainerWorkbench;
import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.packets.workbench.SpeedBoostC2S;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.utils.Cords;
import su.ixneren.content.contest.utils.CustomImages;
import su.ixneren.content.contest.utils.RecipeProcess;
import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.utils.data.MetaPair;

public class GuiWorkbench extends GuiContainer {

    /**
     * MOUSE_DOWN remembers the button between passes; MOUSE_CLICKED is true only in the pass where
     * a press began. Being static, both are shared by every instance of the screen.
     */
    static boolean MOUSE_DOWN = false, MOUSE_CLICKED = false;
    /**
     * Guards the take-result request so it is sent once per completion; cleared when a pass no
     * longer sees a completed recipe and when the screen closes.
     */
    public static boolean IS_ALREADY_SEND_TAKE_PACKET = false;
    /**
     * Wheel direction (-1, 0 or 1), consumed by the first scroll area the mouse is over and zeroed
     * at the end of every pass.
     */
    static int WHEEL_EVENT = 0;
    static boolean RECIPE_IS_STARTED = false;
    static int CURRENT_RECIPE_ROW_INDEX = 0;
    /**
     * One offset shared by the input list and the stage list, so switching between them keeps it
     * until the next clamp.
     */
    static int CURRENT_INPUT_INDEX = 0;
    /**
     * Row heights in pixels; ingredient rows are spaced 17 apart and stage rows 12 apart.
     */
    static final int INGREDIENT_H = 14, STAGE_H = 10;

    final CustomImages bg;
    final TileExperimentalWorkbench tile;

    public GuiWorkbench(ContainerWorkbench container) {
        super(container);
        tile = container.getTile();

        // The screen size comes from the background rectangle, so the inherited offsets used at 69
        // and 275 place everything around that image.
        this.field_146999_f = Cords.WORKBENCH_BG.w;
        this.field_147000_g = Cords.WORKBENCH_BG.h;

        this.bg = CustomImages.BG_WORKBENCH;
    }

    @Override
    protected void func_146979_b(int mx, int my) {
        super.func_146979_b(mx, my);

        // Tracked while a result is pending too, so a press held across that period is not reported
        // as a new click afterwards.
        processMouse();

        // A completed recipe short-circuits the pass, so the grid, the inputs and the buttons are
        // neither drawn nor clickable until the result is taken.
        if (tile.isRecipeCompleted()) {
            if (!IS_ALREADY_SEND_TAKE_PACKET) {
                tile.requestTakeResult();
                IS_ALREADY_SEND_TAKE_PACKET = true;
            }
            return;
        }
        IS_ALREADY_SEND_TAKE_PACKET = false;

        final int x = Cords.WORKBENCH_RECIPES.x, y = Cords.WORKBENCH_RECIPES.y;
        // Mouse coordinates are shifted by the same offsets the background is drawn at, so they
        // compare directly with the panel-relative Cords values.
        mx -= field_147003_i;
        my -= field_147009_r;

        WBRecipe selectedRecipe = tile.getSelected();
        RECIPE_IS_STARTED = tile.isRecipeStarted();

        // The grid area is three cells plus 2-pixel gaps each way; a positive wheel step lowers
        // the row index, showing earlier recipes.
        if (WHEEL_EVENT != 0 && WorkbenchUtils.isMouseOver(mx, my, x, y, (Cords.WORKBENCH_RECIPE.w + 2) * 3, (Cords.WORKBENCH_RECIPE.h + 2) * 3)) {
            CURRENT_RECIPE_ROW_INDEX -= WHEEL_EVENT;
            WHEEL_EVENT = 0;
        }
        // Clamps the first visible row. With 12 recipes the limit is (12-9+2)/3 = 1, so rows
        // start at recipe 3 and recipes 3..11 fill all nine cells.
        CURRENT_RECIPE_ROW_INDEX = Math.max(Math.min(CURRENT_RECIPE_ROW_INDEX, (RecipeManager.getInstance().wbRecipes.recipes.size() - 9 + 2) / 3), 0);

        // Starts at the first recipe of the visible row and stops after nine cells; pos is the
        // cell index, independent of the recipe index.
        for (int i = CURRENT_RECIPE_ROW_INDEX * 3, j = RecipeManager.getInstance().wbRecipes.recipes.size(), pos = 0; i < j; i++) {
            if (pos >= 9) break;

            WBRecipe recipe = RecipeManager.getInstance().wbRecipes.recipes.get(i);
            // A click on a hovered cell selects that output, but only while no recipe is running.
            if (drawRecipeOutput(pos++, x, y, mx, my, recipe, selectedRecipe) && MOUSE_CLICKED && !RECIPE_IS_STARTED)
                tile.changeItem(recipe.getOutput());
        }

        List<String> tooltip = null;
        // Stays true only if a recipe is selected and every input is fully supplied. A selected
        // recipe with no inputs can always start.
        boolean canCreate = !RECIPE_IS_STARTED && selectedRecipe != null;

        if (!RECIPE_IS_STARTED) {
            if (selectedRecipe != null) {
                for (int i = 0, j = selectedRecipe.getInputs().length; i < j; i++) {
                    // Called for every input, hidden ones included, so canCreate covers the whole
                    // recipe; the first non-null tooltip is kept.
                    MetaPair<List<String>, Boolean> data = renderInputItem(selectedRecipe, i, mx, my);
                    if (tooltip == null && data.first != null)
                        tooltip = data.first;
                    if (canCreate && !data.second)
                        canCreate = false;
                }
            } else {
                RenderUtils.drawColoredRectWidthHeight(Cords.WORKBENCH_INFO.x + 5, Cords.WORKBENCH_INFO.y + 15, Cords.WORKBENCH_INFO.w - 10, 23, new Color(855309), 1f);
                int mid = (int) (Cords.WORKBENCH_INFO.x + 5 + (Cords.WORKBENCH_INFO.w - 10) / 2f);
                renderMidText("§7Выберите один из предметов в списке", mid, Cords.WORKBENCH_INFO.y + 21, 0.6f);
                renderMidText("§7слева, чтобы увидеть его рецепт", mid, Cords.WORKBENCH_INFO.y + 28, 0.6f);
            }
        } else {
            RecipeProcess recipeProcess = tile.getRecipeProcess();
            final List<MetaPair<String, String>> stages = WorkbenchUtils.processStages(recipeProcess);

            if (WHEEL_EVENT != 0 && WorkbenchUtils.isMouseOver(mx, my, Cords.WORKBENCH_INFO)) {
                CURRENT_INPUT_INDEX -= WHEEL_EVENT;
                WHEEL_EVENT = 0;
            }
            // Up to five stages fit; with 7 stages the offset is capped at 2, showing stages 2 to
            // 6, and below five stages it stays 0.
            CURRENT_INPUT_INDEX = Math.max(Math.min(CURRENT_INPUT_INDEX, stages.size() - 5), 0);

            // pos stops the loop after five rows, whatever the stage count.
            for (int i = CURRENT_INPUT_INDEX, pos = 0; i < recipeProcess.getStages().length; i++) {
                if (pos > 4) break;
                renderStage(stages.get(i), pos++);
            }
        }

        int centerInfoX = Cords.WORKBENCH_INFO.x + Cords.WORKBENCH_INFO.w / 2;
        Cords.Obj textObj = RECIPE_IS_STARTED ? Cords.WORKBENCH_TEXT_PROCESS : Cords.WORKBENCH_TEXT_RECIPE;

        GL11.glColor4f(1f, 1f, 1f, 1f);
        bg.bind().render(centerInfoX - textObj.w / 2, Cords.WORKBENCH_INFO.y + 5, textObj);

        // A running recipe always shows the speed-boost button; otherwise the create button is
        // drawn enabled or disabled according to canCreate.
        Cords.Obj btnObj = RECIPE_IS_STARTED ? Cords.WORKBENCH_BTN_SPEED_BOOST : (canCreate ? Cords.WORKBENCH_BTN_CREATE : Cords.WORKBENCH_BTN_CREATE_OFF);

        int bx = centerInfoX - btnObj.w / 2, by = Cords.WORKBENCH_INFO.y + Cords.WORKBENCH_INFO.h - btnObj.h - 2;
        bg.render(bx, by, btnObj);

        // The button tooltip replaces any input tooltip, and a click is acted on only in the pass
        // where the press began.
        if (WorkbenchUtils.isMouseOver(mx, my, bx, by, btnObj)) {
            if (!RECIPE_IS_STARTED) {
                if (canCreate) {
                    if (MOUSE_CLICKED)
                        tile.clickStartBTN();
                    tooltip = Collections.singletonList("§bНажми, чтобы запустить процесс создания");
                } else
                    tooltip = Collections.singletonList("§8Недостаточно ресурсов, чтобы начать процесс создания");
            } else {
                if (MOUSE_CLICKED) tile.clickSpeedBoostBTN();
                tooltip = Arrays.asList(
                        "§aНажми, чтобы §dускорить§a процесс создания §dна 25%",
                        "§eТребуется: §a25" + SpeedBoostC2S.CURRENCY_TO_BOOST.getChatIcon().toString()
                );
            }
        }

        if (tooltip != null)
            drawTooltip(mx, my, tooltip);

        // Colour is reset to opaque white after the helper call, so later drawing is not tinted.
        RenderHelper.func_74520_c();
        GL11.glColor4f(1f, 1f, 1f, 1f);
        // Cleared even when no area used it, so a wheel turn outside the scroll areas never
        // carries into the next frame.
        WHEEL_EVENT = 0;
    }

    /**
     * Centres text on x at the given scale: the unscaled width times scale gives the drawn width,
     * and the matrix is moved left by half of it before scaling. A 100-pixel string at 0.6 spans
     * 60 pixels and starts at x-30.
     */
    private void renderMidText(String text, int x, int y, float scale) {
        float width = field_146289_q.func_78256_a(text) * scale;
        GL11.glPushMatrix();
        GL11.glTranslatef(x - width / 2, y, 0);
        GL11.glScaled(scale, scale, scale);
        field_146289_q.func_78276_b(text, 0, 0, 0xfffff);
        GL11.glPopMatrix();
    }

    /**
     * Draws a stage row 12 pixels below the previous one, with the first string at the left edge
     * and the second right-aligned inside the row.
     */
    private void renderStage(MetaPair<String, String> stagePair, int pos) {
        final int y = Cords.WORKBENCH_INFO.y + 15 + pos * 12;
        final int width = Cords.WORKBENCH_INFO.w - 10;
        final int x = Cords.WORKBENCH_INFO.x + 5;

        RenderUtils.drawColoredRect(x, y, x + width, y + STAGE_H, Color.WHITE, 0.05f);
        field_146289_q.func_78276_b(stagePair.first, x + 1, y + 1, 0xffffff);
        field_146289_q.func_78276_b(stagePair.second, x + width - field_146289_q.func_78256_a(stagePair.second) - 1, y + 1, 0xffffff);
    }

    /**
     * Places cell index in column index%3 and row index/3, each step being the cell size plus 2;
     * index 4 lands in the middle cell. The selected recipe (compared by reference) gets a green
     * frame, which takes precedence over the orange hover frame. Returns whether the mouse is over
     * the cell.
     */
    private static boolean drawRecipeOutput(int index, int x, int y, int mx, int my, WBRecipe recipe, WBRecipe selectedRecipe) {
        final int xx = x + (Cords.WORKBENCH_RECIPE.w + 2) * (index % 3);
        final int yy = y + (Cords.WORKBENCH_RECIPE.h + 2) * (index / 3);
        boolean isHover = WorkbenchUtils.isMouseOver(mx, my, xx, yy, Cords.WORKBENCH_RECIPE.w, Cords.WORKBENCH_RECIPE.h);
        RenderUtils.drawGuiItem(recipe.getOutput(), xx, yy, Cords.WORKBENCH_RECIPE.w, Cords.WORKBENCH_RECIPE.h);

        Color frameColor = null;
        if (selectedRecipe == recipe)
            frameColor = Color.GREEN;
        else if (isHover)
            frameColor = Color.ORANGE;
        if (frameColor != null)
            RenderUtils.drawEmptyRectangle(xx - 1, yy - 1, Cords.WORKBENCH_RECIPE.w + 2, Cords.WORKBENCH_RECIPE.h + 2, frameColor, 1f, 1f);

        return isHover;
    }

    /**
     * Returns the tooltip for a hovered row, or null, paired with whether this input is fully
     * supplied. That flag is computed even for rows scrolled out of view, which the create check
     * relies on.
     */
    private MetaPair<List<String>, Boolean> renderInputItem(WBRecipe recipe, int index, int mx, int my) {
        final int maxToRender = 4;
        // The wheel is also handled here, so the first input processed in a pass consumes the step
        // for the input list.
        if (WHEEL_EVENT != 0 && WorkbenchUtils.isMouseOver(mx, my, Cords.WORKBENCH_INFO)) {
            CURRENT_INPUT_INDEX -= WHEEL_EVENT;
            WHEEL_EVENT = 0;
        }
        // Up to four inputs are visible; with 6 inputs the offset is capped at 2, and with four or
        // fewer it stays 0.
        CURRENT_INPUT_INDEX = Math.max(Math.min(CURRENT_INPUT_INDEX, recipe.getInputs().length - maxToRender), 0);

        IIngredient ingredient = recipe.getInputs()[index];
        int has = tile.getHasAmount(ingredient);
        // Remaining amount never goes negative; needing 5 and having 7 gives 0, which marks the
        // input complete.
        int remained = Math.max(ingredient.getAmount() - has, 0);

        if (index < CURRENT_INPUT_INDEX || index >= CURRENT_INPUT_INDEX + maxToRender)
            return new MetaPair<>(null, remained == 0);

        final int y = Cords.WORKBENCH_INFO.y + 15 + (index - CURRENT_INPUT_INDEX) * 17;
        final int width = Cords.WORKBENCH_INFO.w - 10;
        final int x = Cords.WORKBENCH_INFO.x + 5;

        RenderUtils.drawColoredRect(x, y, x + width, y + INGREDIENT_H, Color.WHITE, 0.05f);

        ingredient.drawIcon(x + 1, y + 1, 12);

        // The name limit shrinks by the digit count of the remaining amount; 120 remaining passes
        // 10 instead of 12, leaving room for the count text.
        field_146289_q.func_78276_b(WorkbenchUtils.getCutName(ingredient.getDisplayName(), 13 - String.valueOf(remained).length(), 1), x + 14 + 2, y + 3, 0xffffff);

        // The amount is shown green when nothing remains and dark grey otherwise.
        final String amount = String.format("§%s%s шт.", remained == 0 ? "a" : "8", remained);
        int textWidth = field_146289_q.func_78256_a(amount);
        field_146289_q.func_78276_b(amount, x + width - textWidth - 2, y + 3, Color.DARK_GRAY.getRGB());

        if (mx >= x && mx <= x + width && my >= y && my <= y + INGREDIENT_H) {
            RenderUtils.drawEmptyRectangle(x - 1, y - 1, width + 2, INGREDIENT_H + STAGE_H - 8, Color.ORANGE, 1f, 1f);
            // A click on a hovered row asks the tile to deposit this ingredient, only while no
            // recipe is running.
            if (MOUSE_CLICKED && !RECIPE_IS_STARTED)
                tile.clickInputItem(ingredient);
            return new MetaPair<>(Arrays.asList(
                    "§aВнесено предметов для крафта:",
                    String.format("§e%s из %s шт.§8 (осталось %s шт.)", has, ingredient.getAmount(), remained),
                    "",
                    "§8Кликни §dЛКМ§8, чтобы §dвнести предметы§8 из числа",
                    "§8тех, что есть у тебя в инвентаре"
            ), remained == 0);
        }
        return new MetaPair<>(null, remained == 0);
    }

    private void drawTooltip(int x, int y, List<String> lines) {
        drawHoveringText(lines, x, y, field_146289_q);
    }

    /**
     * Edge detection: MOUSE_CLICKED becomes true only in the first pass that sees the left button
     * down, and releasing the button re-arms it.
     */
    private static void processMouse() {
        MOUSE_CLICKED = false;
        if (Mouse.isButtonDown(0)) {
            if (!MOUSE_DOWN) {
                MOUSE_CLICKED = true;
                MOUSE_DOWN = true;
            }
        } else
            MOUSE_DOWN = false;
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // Re-arms the take-result request, so reopening the screen on a completed recipe requests
        // the result again.
        IS_ALREADY_SEND_TAKE_PACKET = false;
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // Only the sign is kept (-1, 0, 1), so one step per frame regardless of wheel speed. Events
        // without a wheel turn keep the step.
        if (Mouse.getEventDWheel() != 0) WHEEL_EVENT = Integer.compare(Mouse.getEventDWheel(), 0);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mx, int my) {
        bg.bind();
        bg.render(field_147003_i, field_147009_r, Cords.WORKBENCH_BG);
    }
}
