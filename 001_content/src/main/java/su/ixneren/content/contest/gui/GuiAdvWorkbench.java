/*
 * Draws the advanced workbench screen each frame and turns mouse input into tile actions: a 3x3
 * scrolling grid of recipe outputs, a side panel listing either the selected recipe's inputs or
 * the running process's stages, a start or speed-boost button and a modifier button. The
 * foreground pass first turns the raw button state into a one-frame click. Then, unless a finished
 * result is waiting, it draws the grid, the panel and the buttons, calling tile methods on clicks.
 * The input handler stores the wheel direction, and the list under the pointer consumes it in the
 * next foreground pass. Click, wheel, scroll and take-packet state are static, so every instance
 * shares them and they persist when the screen is reopened.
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
import su.ixneren.content.contest.packets.workbench.C2SChangeModifier;
import su.ixneren.content.contest.packets.workbench.SpeedBoostC2S;
import su.ixneren.content.contest.tile.TileAdvExperimentalWorkbench;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.utils.Cords;
import su.ixneren.content.contest.utils.CustomImages;
import su.ixneren.content.contest.utils.RecipeProcess;
import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.utils.data.MetaPair;

public class GuiAdvWorkbench extends GuiContainer {

    /**
     * Holds whether the left button was down last frame. MOUSE_CLICKED is true only in the frame
     * where a press begins.
     */
    static boolean MOUSE_DOWN = false;
    static boolean MOUSE_CLICKED = false;

    /**
     * Lets a completed recipe request its result once, not every frame. It is cleared once the
     * tile no longer reports completion, and when the screen closes.
     */
    public static boolean IS_ALREADY_SEND_TAKE_PACKET = false;

    static int WHEEL_EVENT = 0;

    static boolean RECIPE_IS_STARTED = false;

    /**
     * Index of the first visible grid row, with three recipes per row.
     */
    static int CURRENT_RECIPE_ROW_INDEX = 0;
    /**
     * First visible row of the side panel. The input list and the stage list share it.
     */
    static int CURRENT_INPUT_INDEX = 0;

    /**
     * Row heights in pixels. Input rows are spaced 17 apart and stage rows 12 apart, so the gaps
     * are 3 and 2.
     */
    final static int INGREDIENT_H = 14;
    final static int STAGE_H = 10;

    final CustomImages bg;
    final TileAdvExperimentalWorkbench tile;

    /**
     * The cast fails with ClassCastException if the container holds another tile type. The GUI
     * size comes from the background rectangle.
     */
    public GuiAdvWorkbench(ContainerWorkbench container) {
        super(container);
        this.tile = (TileAdvExperimentalWorkbench) container.getTile();
        this.field_146999_f = Cords.WORKBENCH_BG.w;
        this.field_147000_g = Cords.WORKBENCH_BG.h;
        this.bg = CustomImages.ADV_BG_WORKBENCH;
    }

    @Override
    protected void func_146979_b(int mx, int my) {
        super.func_146979_b(mx, my);

        // Tracked while a result is pending too, so a press held across it is not a new click.
        processMouse();

        // While a result is waiting, nothing else is drawn and no clicks are handled.
        if (tile.isRecipeCompleted()) {
            if (!IS_ALREADY_SEND_TAKE_PACKET) {
                tile.requestTakeResult();
                IS_ALREADY_SEND_TAKE_PACKET = true;
            }

            return;
        }

        IS_ALREADY_SEND_TAKE_PACKET = false;

        int x = Cords.WORKBENCH_RECIPES.x;
        int y = Cords.WORKBENCH_RECIPES.y;

        // Makes the mouse position relative to the GUI's top-left corner, the space the Cords
        // rectangles use.
        mx -= this.field_147003_i;
        my -= this.field_147009_r;

        final var selectedRecipe = tile.getSelected();
        RECIPE_IS_STARTED = tile.isRecipeStarted();

        // The grid consumes the wheel only when the pointer is over the 3x3 area, gaps included.
        // Zeroing it stops the panel from also using it.
        if (WHEEL_EVENT != 0) {
            if (WorkbenchUtils.isMouseOver(
                    mx, my,
                    x, y,
                    (Cords.WORKBENCH_RECIPE.w + 2) * 3,
                    (Cords.WORKBENCH_RECIPE.h + 2) * 3
            )) {
                CURRENT_RECIPE_ROW_INDEX -= WHEEL_EVENT;
                WHEEL_EVENT = 0;
            }
        }

        // This caps the first visible row. With 20 recipes, (20 - 9 + 2) / 3 = 4, so rows 4 to
        // 6 show indices 12 to 19.
        CURRENT_RECIPE_ROW_INDEX = Math.max(
                Math.min(
                        CURRENT_RECIPE_ROW_INDEX,
                        (RecipeManager.getInstance().wbRecipes.recipes.size() - 9 + 2) / 3
                ),
                0
        );

        // i walks recipes from the first visible row while pos is the grid slot 0 to 8. The loop
        // stops at the end of the list, so a short last page leaves slots empty.
        for (int i = CURRENT_RECIPE_ROW_INDEX * 3, j = RecipeManager.getInstance().wbRecipes.recipes.size(), pos = 0; i < j && pos < 9; i++, pos++) {
            var recipe = RecipeManager.getInstance().wbRecipes.recipes.get(i);
            // Clicking the hovered output selects it through changeItem. This is ignored while a
            // recipe runs.
            if (
                    drawRecipeOutput(pos, x, y, mx, my, recipe, selectedRecipe, tile)
                            && MOUSE_CLICKED
                            && !RECIPE_IS_STARTED
            ) {
                tile.changeItem(recipe.getOutput());
            }
        }

        List<String> tooltip = null;
        // This stays true only if a recipe is selected and every input is fully supplied. Any short
        // input disables the create button.
        boolean canCreate = !RECIPE_IS_STARTED && selectedRecipe != null;

        if (!RECIPE_IS_STARTED) {
            if (selectedRecipe != null) {
                // Every input is processed, including rows scrolled out of view, so canCreate
                // covers all of them. Only the first input tooltip is kept.
                for (int i = 0, j = selectedRecipe.getInputs().length; i < j; i++) {
                    final var data = renderInputItem(selectedRecipe, i, mx, my);
                    if (tooltip == null && data.first != null) {
                        tooltip = data.first;
                    }

                    if (canCreate && !data.second) {
                        canCreate = false;
                    }
                }
            } else {
                RenderUtils.drawColoredRectWidthHeight(
                        Cords.WORKBENCH_INFO.x + 5,
                        Cords.WORKBENCH_INFO.y + 15,
                        Cords.WORKBENCH_INFO.w - 10,
                        23,
                        new Color(855309), 1
                );

                // Horizontal centre of the message box, which renderMidText centres each line on.
                final int mid = (int) (Cords.WORKBENCH_INFO.x + 5 + (Cords.WORKBENCH_INFO.w - 10) / 2f);

                renderMidText(
                        "§7Выберите один из предметов в списке",
                        mid,
                        Cords.WORKBENCH_INFO.y + 21,
                        0.6f
                );

                renderMidText(
                        "§7слева, чтобы увидеть его рецепт",
                        mid,
                        Cords.WORKBENCH_INFO.y + 28,
                        0.6f
                );
            }
        } else {
            final var recipeProcess = tile.getRecipeProcess();
            final var stagePairs = WorkbenchUtils.processStages(recipeProcess);

            if (WHEEL_EVENT != 0 && WorkbenchUtils.isMouseOver(mx, my, Cords.WORKBENCH_INFO)) {
                CURRENT_INPUT_INDEX -= WHEEL_EVENT;
                WHEEL_EVENT = 0;
            }

            // Five stage rows are visible, so 8 stages allow a start index of 0 to 3. With fewer
            // than five stages it clamps to 0.
            CURRENT_INPUT_INDEX = Math.max(
                    Math.min(
                            CURRENT_INPUT_INDEX,
                            stagePairs.size() - 5
                    ),
                    0
            );

            // pos 0 to 4 gives the five rows.
            for (int i = CURRENT_INPUT_INDEX, pos = 0; i < recipeProcess.getStages().length && pos <= 4; i++, pos++) {
                renderStage(stagePairs.get(i), pos);
            }
        }

        final int centerInfoX = Cords.WORKBENCH_INFO.x + Cords.WORKBENCH_INFO.w / 2;
        // The panel heading image depends on whether a process is running.
        final Cords.Obj textObj = RECIPE_IS_STARTED ? Cords.WORKBENCH_TEXT_PROCESS : Cords.WORKBENCH_TEXT_RECIPE;

        GL11.glColor4f(1, 1, 1, 1);
        bg.bind().render(
                centerInfoX - textObj.w / 2,
                Cords.WORKBENCH_INFO.y + 5,
                textObj
        );

        // A running process shows the speed-boost button. Otherwise the create button is shown lit
        // only when canCreate holds.
        final Cords.Obj btnObj = RECIPE_IS_STARTED ?
                Cords.WORKBENCH_BTN_SPEED_BOOST :
                (
                        canCreate ?
                                Cords.WORKBENCH_BTN_CREATE :
                                Cords.WORKBENCH_BTN_CREATE_OFF
                );

        final int bx = centerInfoX - btnObj.w / 2;
        final int by = Cords.WORKBENCH_INFO.y + Cords.WORKBENCH_INFO.h - btnObj.h - 2;

        bg.render(bx, by, btnObj);

        // The modifier button uses a fixed 10x10 sprite at 260,18. A click sends the tile's
        // position to the server in C2SChangeModifier, whether or not a recipe is running.
        final var buttonModifier = new Cords.Obj(329, 81, 10, 10);
        bg.render(260, 18, buttonModifier);

        if (WorkbenchUtils.isMouseOver(mx, my, 260, 18, buttonModifier) && MOUSE_CLICKED) {
            new C2SChangeModifier(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e).sendToServer();
        }

        // A button tooltip replaces any input tooltip found earlier this frame.
        if (WorkbenchUtils.isMouseOver(mx, my, bx, by, btnObj)) {
            if (!RECIPE_IS_STARTED) {
                if (canCreate) {
                    if (MOUSE_CLICKED) {
                        tile.clickStartBTN();
                    }

                    tooltip = Collections.singletonList("§bНажми, чтобы запустить процесс создания");
                } else {
                    tooltip = Collections.singletonList("§8Недостаточно ресурсов, чтобы начать процесс создания");
                }
            } else {
                if (MOUSE_CLICKED) {
                    tile.clickSpeedBoostBTN();
                }

                tooltip = Arrays.asList(
                        "§aНажми, чтобы §dускорить§a процесс создания §dна 25%",
                        "§eТребуется: §a25" + SpeedBoostC2S.CURRENCY_TO_BOOST.getChatIcon().toString()
                );
            }
        }

        if (tooltip != null) {
            drawTooltip(mx, my, tooltip);
        }

        RenderHelper.func_74520_c();
        GL11.glColor4f(1, 1, 1, 1);

        // Drops any wheel turn no list consumed, so a turn made elsewhere is not applied on a
        // later frame.
        WHEEL_EVENT = 0;
    }

    /**
     * Text width is measured unscaled and then multiplied by scale, so the scaled text is centred
     * on x. For example, 100 pixels at 0.6 becomes 60 wide and starts at x minus 30.
     */
    private void renderMidText(final String text, final int x, final int y, final float scale) {
        final float width = this.field_146289_q.func_78256_a(text) * scale;

        GL11.glPushMatrix();
        GL11.glTranslatef(x - width / 2f, y, 0);
        GL11.glScaled(scale, scale, scale);
        this.field_146289_q.func_78276_b(text, 0, 0, 0xFFFFF);

        GL11.glPopMatrix();
    }

    /**
     * Draws one stage row at panel slot pos. The first string is left-aligned and the second is
     * right-aligned 1 pixel from the row's right edge.
     */
    private void renderStage(final MetaPair<String, String> stagePair, final int pos) {
        final int y = Cords.WORKBENCH_INFO.y + 15 + pos * 12;
        final int width = Cords.WORKBENCH_INFO.w - 10;

        final int x = Cords.WORKBENCH_INFO.x + 5;

        RenderUtils.drawColoredRect(x, y, x + width, y + STAGE_H, Color.WHITE, 0.05f);

        this.field_146289_q.func_78276_b(stagePair.first, x + 1, y + 1, 0xFFFFFF);
        this.field_146289_q.func_78276_b(stagePair.second, x + width - this.field_146289_q.func_78256_a(stagePair.second) - 1, y + 1, 0xFFFFFF);
    }

    /**
     * Slot index maps to column index % 3 and row index / 3. Slot 5 is column 2, row 1, offset by
     * 2*(w+2) and (h+2). The selected frame (green, compared by reference) takes precedence over
     * the hover frame (orange). The hover result is returned so the caller decides what a click
     * does.
     */
    private static boolean drawRecipeOutput(
            int index,
            int x, int y,
            int mx, int my,
            WBRecipe recipe,
            WBRecipe selectedRecipe,
            TileAdvExperimentalWorkbench tile
    ) {
        final int xx = x + (Cords.WORKBENCH_RECIPE.w + 2) * (index % 3);
        final int yy = y + (Cords.WORKBENCH_RECIPE.h + 2) * (index / 3);

        boolean isHover = WorkbenchUtils.isMouseOver(mx, my, xx, yy, Cords.WORKBENCH_RECIPE.w, Cords.WORKBENCH_RECIPE.h);

        RenderUtils.drawGuiItem(recipe.getOutput(), xx, yy, Cords.WORKBENCH_RECIPE.w, Cords.WORKBENCH_RECIPE.h);

        Color frameColor = null;

        if (selectedRecipe == recipe) {
            frameColor = Color.GREEN;
        } else if (isHover) {
            frameColor = Color.ORANGE;
        }

        if (frameColor != null) {
            RenderUtils.drawEmptyRectangle(xx - 1, yy - 1, Cords.WORKBENCH_RECIPE.w + 2, Cords.WORKBENCH_RECIPE.h + 2, frameColor, 1, 1);
        }

        return isHover;
    }

    /**
     * Called once per input, so every call may consume the wheel and re-clamp the scroll. With 6
     * inputs and 4 visible rows the start index stays between 0 and 2. Returns a tooltip, set only
     * for a visible hovered row, and whether the input is fully supplied.
     */
    private MetaPair<List<String>, Boolean> renderInputItem(WBRecipe recipe, final int index, final int mx, final int my) {
        int maxToRender = 4;

        if (WHEEL_EVENT != 0 && WorkbenchUtils.isMouseOver(mx, my, Cords.WORKBENCH_INFO)) {
            CURRENT_INPUT_INDEX -= WHEEL_EVENT;
            WHEEL_EVENT = 0;
        }

        CURRENT_INPUT_INDEX = Math.max(
                Math.min(
                        CURRENT_INPUT_INDEX,
                        recipe.getInputs().length - maxToRender
                ),
                0
        );

        final IIngredient ingredient = recipe.getInputs()[index];
        final int has = tile.getHasAmount(ingredient);
        // The required count is amount times the tile modifier, and the remainder never goes below
        // zero. With amount 3, modifier 2 and 4 supplied, 2 remain; with 9 supplied, 0 remain.
        final int remained = Math.max(ingredient.getAmount() * tile.getModifier() - has, 0);

        // Only the four visible rows are drawn.
        if (index >= CURRENT_INPUT_INDEX && index < CURRENT_INPUT_INDEX + maxToRender) {
            final int y = Cords.WORKBENCH_INFO.y + 15 + (index - CURRENT_INPUT_INDEX) * 17;
            final int width = Cords.WORKBENCH_INFO.w - 10;
            final int x = Cords.WORKBENCH_INFO.x + 5;

            RenderUtils.drawColoredRect(x, y, x + width, y + INGREDIENT_H, Color.WHITE, 0.05f);

            ingredient.drawIcon(x + 1, y + 1, 12);

            // The name limit shrinks as the remaining count gains digits: 12 characters for one
            // digit, 11 for two.
            this.field_146289_q.func_78276_b(
                    WorkbenchUtils.getCutName(
                            ingredient.getDisplayName(),
                            13 - String.valueOf(remained).length(),
                            tile.getModifier()
                    ),
                    x + 14 + 2,
                    y + 3,
                    0xFFFFFF
            );

            // The count shows green once the input is satisfied and dark gray otherwise.
            final String amount = String.format("§%s%s шт.", remained == 0 ? "a" : "8", remained);
            final int textWidth = this.field_146289_q.func_78256_a(amount);
            this.field_146289_q.func_78276_b(amount, x + width - textWidth - 2, y + 3, Color.DARK_GRAY.getRGB());

            if (mx >= x && mx <= x + width && my >= y && my <= y + INGREDIENT_H) {
                RenderUtils.drawEmptyRectangle(
                        x - 1,
                        y - 1,
                        width + 2,
                        INGREDIENT_H + 2,
                        Color.ORANGE,
                        1, 1
                );

                // Clicking a visible row asks the tile to put in this ingredient. This is ignored
                // while a recipe runs.
                if (MOUSE_CLICKED && !RECIPE_IS_STARTED) {
                    tile.clickInputItem(ingredient);
                }

                return new MetaPair<>(
                        Arrays.asList(
                                "§aВнесено предметов для крафта:",
                                String.format("§e%s из %s шт.§8 (осталось %s шт.)", has, ingredient.getAmount() * tile.getModifier(), remained),
                                "",
                                "§8Кликни §dЛКМ§8, чтобы §dвнести предметы§8 из числа",
                                "§8тех, что есть у тебя в инвентаре"
                        ),
                        remained == 0
                );
            }

            return new MetaPair<>(null, remained == 0);
        }

        // Inputs scrolled out of view still report whether they are satisfied, so canCreate stays
        // correct.
        return new MetaPair<>(null, remained == 0);
    }

    private void drawTooltip(final int x, final int y, final List<String> lines) {
        this.drawHoveringText(lines, x, y, this.field_146289_q);
    }

    /**
     * Edge detection: a held button yields one click in the frame where it goes down, and a new
     * click only after release.
     */
    private static void processMouse() {
        MOUSE_CLICKED = false;

        if (
                Mouse.isButtonDown(0)
        ) {
            if (!MOUSE_DOWN) {
                MOUSE_CLICKED = true;
                MOUSE_DOWN = true;
            }
        } else {
            MOUSE_DOWN = false;
        }
    }

    /**
     * Clears the take flag so the next screen opened will request a waiting result again.
     */
    @Override
    public void func_146281_b() {
        super.func_146281_b();

        IS_ALREADY_SEND_TAKE_PACKET = false;
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();

        // Only the direction is kept, as -1, 0 or 1. Subtracting it moves lists up when the wheel
        // turns up. Events without a wheel turn keep it.
        if (Mouse.getEventDWheel() != 0) WHEEL_EVENT = Integer.compare(Mouse.getEventDWheel(), 0);
    }

    /**
     * Draws the whole background image at the GUI's top-left corner, under the foreground pass.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mx, int my) {
        bg.bind();
        bg.render(this.field_147003_i, this.field_147009_r, Cords.WORKBENCH_BG);
    }

}
