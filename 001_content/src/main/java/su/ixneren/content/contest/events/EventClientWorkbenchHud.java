/*
 * Draws a centered info panel over the HUD when the player has no screen open and looks at a block
 * that holds an experimental workbench with a selected recipe. onRenderInfo first sizes the panel
 * from the recipe. It then draws the frame, the titles and the output name, and passes its y
 * cursor to renderIngredients before the recipe starts or to renderStages after. Both helpers
 * advance that cursor and return it, so their row steps have to stay in line with the height
 * formula. Every size comes from MetaScaleValue or ScaleManager, so the layout scales with the
 * screen.
 */
package su.ixneren.content.contest.events;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.ingredients.IngredientCurrency;
import su.ixneren.content.contest.ingredients.IngredientStack;
import su.ixneren.content.contest.tile.TileAdvExperimentalWorkbench;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.utils.WorkbenchUtils;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.MinecraftScaleRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.notify.MetaScaleValue;
import su.ixneren.lib.utils.data.MetaPair;

@SideOnly(Side.CLIENT)
public class EventClientWorkbenchHud {

    final Minecraft mc = Minecraft.func_71410_x();

    /**
     * These are sizes in design units that become screen sizes through get(). BORDER_SIZE sets
     * both the black frame margin and, halved, the width of the cyan outline.
     */
    private static final MetaScaleValue WIDTH = new MetaScaleValue(650);
    private static final MetaScaleValue TITLE_TEXT_SIZE = new MetaScaleValue(44);
    private static final MetaScaleValue BORDER_SIZE = new MetaScaleValue(10);
    private static final MetaScaleValue SELECTED_TEXT_SIZE = new MetaScaleValue(34);
    private static final MetaScaleValue PROGRESS_TEXT_SIZE = new MetaScaleValue(32);
    /**
     * One scaled unit, used to inset item and currency icons inside their 40-unit row.
     */
    private static final MetaScaleValue ONE = new MetaScaleValue(1);

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public void onRenderInfo(RenderGameOverlayEvent.Post event) {
        // The panel is drawn only in the EXPERIENCE post-render pass, so it appears once per frame
        // and not once for every overlay element.
        if (event.isCancelable() || event.type != RenderGameOverlayEvent.ElementType.EXPERIENCE) {
            return;
        }

        if (mc == null) {
            return;
        }

        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }

        World world = mc.field_71441_e;

        if (mc.field_71462_r != null) {
            return;
        }

        MovingObjectPosition pobj = mc.field_71476_x;

        if (pobj == null) {
            return;
        }

        if (pobj.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) {
            return;
        }

        TileExperimentalWorkbench tile = WorkbenchUtils.findTile(world, pobj.field_72311_b, pobj.field_72312_c, pobj.field_72309_d);

        // Drawing needs both a workbench tile at the hit block and a selected recipe; if either is
        // missing, nothing is drawn this frame.
        if (tile == null || tile.getSelected() == null) {
            return;
        }

        WBRecipe recipe = tile.getSelected();
        boolean started = tile.isRecipeStarted();
        boolean isCompleted = tile.isRecipeCompleted();

        MinecraftScaleRenderUtils.startDrawing();
        // ScaleManager is refreshed before any size is read, so the height and screenCenterX/Y
        // below use the current screen.
        ScaleManager.update();

        // The height follows the y steps below: a 45-unit row for each input, or for each stage
        // once the recipe has started. A started recipe adds a 20-unit gap and a progress line,
        // and a completed one adds a second line. For example, with title size 44, selected size
        // 34 and three inputs before start, the height is 211.2 + 95.2 + 135 = 441.4 units.
        float height = TITLE_TEXT_SIZE.get() * 4.8f
                + SELECTED_TEXT_SIZE.get() * 2.8f
                + (started ? recipe.getStages().length : recipe.getInputs().length) * ScaleManager.get(45f)
                + (started ? ScaleManager.get(20f) + PROGRESS_TEXT_SIZE.get() * 1.2f : 0f)
                + (isCompleted ? PROGRESS_TEXT_SIZE.get() * 1.2f : 0f);

        // The panel is centered on the screen, with left half the width left of center and top
        // half the height above center. The y cursor starts one title size below top.
        float left = ScaleManager.screenCenterX - WIDTH.get() / 2f,
                top = ScaleManager.screenCenterY - height / 2f,
                y = top + TITLE_TEXT_SIZE.get();

        // The black frame reaches BORDER_SIZE past each side of the panel, and the cyan outline is
        // drawn on the panel edge at half that thickness.
        RenderUtils.drawRectangleNoEdges(left - BORDER_SIZE.get(), top - BORDER_SIZE.get(),
                WIDTH.get() + BORDER_SIZE.get() * 2.f, height + BORDER_SIZE.get() * 2.f, BORDER_SIZE.get(), Color.BLACK, 0.9f, true);
        RenderUtils.drawEmptyRectangle(left, top, WIDTH.get(), height, Color.CYAN, 0.4f, BORDER_SIZE.get() / 2.f);

        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive, "§bЭкспериментальный", ScaleManager.screenCenterX, y, TITLE_TEXT_SIZE.get(), 0xffffff, ScaleManager.get(1f), ScaleManager.get(1f),
                PlaceType.CENTERED, 1f, 1f);
        y += TITLE_TEXT_SIZE.get();
        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive, "§bВерстак", ScaleManager.screenCenterX, y, TITLE_TEXT_SIZE.get(), 0xffffff, ScaleManager.get(1f), ScaleManager.get(1f),
                PlaceType.CENTERED, 1f, 1f);
        y += TITLE_TEXT_SIZE.get() * 1.8f;

        CustomFontRenderer.drawShadowText(FontTypes.minecraftSeven, "§fВыбранный рецепт:", ScaleManager.screenCenterX, y, SELECTED_TEXT_SIZE.get(), 0xffffff,
                ScaleManager.get(1f), ScaleManager.get(1f), PlaceType.CENTERED, 1f, 1f);
        y += SELECTED_TEXT_SIZE.get() * 1.2f;

        // Only the advanced tile supplies a modifier; any other workbench uses 1. The value scales
        // the required amounts and is passed to getCutName.
        int modifier = tile instanceof TileAdvExperimentalWorkbench ? ((TileAdvExperimentalWorkbench) tile).getModifier() : 1;

        CustomFontRenderer.drawShadowText(FontTypes.minecraftSeven, "§6" + WorkbenchUtils.getCutName(tile.getSelected().getOutput().func_82833_r(), 35, modifier), ScaleManager.screenCenterX, y,
                SELECTED_TEXT_SIZE.get(), 0xffffff, ScaleManager.get(1f), ScaleManager.get(1f), PlaceType.CENTERED, 1f, 1f);
        y += SELECTED_TEXT_SIZE.get() * 1.8f;

        // Before the recipe starts, the rows list ingredient amounts still missing; once it has
        // started, they show stage progress. The row count is the same one the height formula
        // chose.
        if (!started) {
            y = renderIngredients(y, tile, modifier);
        } else {
            y = renderStages(y, tile);
        }

        MinecraftScaleRenderUtils.stopDrawing();
    }

    /**
     * Draws one 40-unit grey row for each input of the selected recipe. A stack shows its current
     * client item and a currency shows its icon; any other IIngredient type gets a row with no
     * icon. Each row also shows the name and the missing amount, and the method returns y moved
     * down 45 units per row.
     */
    public static float renderIngredients(float y, TileExperimentalWorkbench tile, int modifier) {
        for (IIngredient ingredient : tile.getSelected().getInputs()) {
            float x = ScaleManager.screenCenterX - WIDTH.get() / 2f + ScaleManager.get(25f);
            float width = WIDTH.get() - ScaleManager.get(50f);

            RenderUtils.drawColoredRectWidthHeight(
                    x,
                    y,
                    width,
                    ScaleManager.get(40f),
                    Color.GRAY,
                    0.15f
            );

            if (ingredient instanceof IngredientStack) {
                ItemStack stack = ((IngredientStack) ingredient).getClientCurrentStack();
                RenderUtils.drawGuiItem(stack, x + ONE.get(), y + ONE.get(), ScaleManager.get(38f), ScaleManager.get(38f));
            } else if (ingredient instanceof IngredientCurrency) {
                RenderUtils.drawRect(x + ONE.get(), y + ONE.get(), ScaleManager.get(38f), ScaleManager.get(38f), ((IngredientCurrency) ingredient).getCurrency().getIcon());
            }

            // This 1-unit nudge lowers the text within the row, and together with the 44 below it
            // moves y 45 units per row, matching the height formula.
            y += ScaleManager.get(1f);

            // The missing amount is the requirement times the modifier, minus what the tile
            // already holds, clamped at zero. For example, 4 per craft with modifier 12 and 30
            // held gives 48 - 30 = 18.
            int remained = Math.max(ingredient.getAmount() * modifier - tile.getHasAmount(ingredient), 0);

            // The name limit shrinks by the digit count of the amount so the right-aligned number
            // fits; for 18 the limit is 26 - 2 = 24.
            CustomFontRenderer.drawString(FontTypes.minecraftSeven, WorkbenchUtils.getCutName(ingredient.getDisplayName(), 26 - String.valueOf(remained).length(), modifier),
                    x + ScaleManager.get(40f), y, ScaleManager.get(30f), 0xffffff, PlaceType.DEFAULT);
            // The amount shows in green (§a) once nothing is missing and in dark gray (§8)
            // otherwise.
            CustomFontRenderer.drawString(FontTypes.minecraftSeven, String.format("§%s%s шт.", remained == 0 ? "a" : "8", remained), x + width -
                            ScaleManager.get(10f), y, ScaleManager.get(30f), 0xffffff, PlaceType.LEFT);

            y += ScaleManager.get(44f);
        }
        return y;
    }

    /**
     * Draws one row for each label/value pair from processStages, with the label on the left and
     * the value right-aligned in black, each row 45 units apart. After a 20-unit gap it adds
     * either two completion lines or one line with getTotalPercent, and returns the advanced y.
     */
    public static float renderStages(float y, TileExperimentalWorkbench tile) {
        float x = ScaleManager.screenCenterX - WIDTH.get() / 2f + ScaleManager.get(25f);
        float width = WIDTH.get() - ScaleManager.get(50f);

        for (MetaPair<String, String> stagePair : WorkbenchUtils.processStages(tile.getRecipeProcess())) {
            RenderUtils.drawColoredRectWidthHeight(
                    x,
                    y,
                    width,
                    ScaleManager.get(40f),
                    Color.GRAY,
                    0.15f
            );

            CustomFontRenderer.drawString(FontTypes.minecraftSeven, stagePair.first, x + ScaleManager.get(10f), y + ScaleManager.get(1f), ScaleManager.get(30f), 0xffffff,
                    PlaceType.DEFAULT);
            CustomFontRenderer.drawString(FontTypes.minecraftSeven, stagePair.second, x + width - ScaleManager.get(10f), y + ScaleManager.get(1f), ScaleManager.get(30f), 0x000000,
                    PlaceType.LEFT);

            y += ScaleManager.get(45f);
        }

        y += ScaleManager.get(20f);

        // The completed branch draws the second line that the height formula counts through
        // isRecipeCompleted.
        if (tile.isRecipeCompleted()) {
            CustomFontRenderer.drawShadowText(FontTypes.minecraftSeven, "§3Все процессы завершены", ScaleManager.screenCenterX, y, PROGRESS_TEXT_SIZE.get(), 0xffffff,
                    ScaleManager.get(1f), ScaleManager.get(1f), PlaceType.CENTERED, 1f, 1f);

            y += PROGRESS_TEXT_SIZE.get();

            CustomFontRenderer.drawShadowText(FontTypes.minecraftSeven, "§dНажмите §eПКМ§d, чтобы §eзабрать§d предмет", ScaleManager.screenCenterX, y, PROGRESS_TEXT_SIZE.get(),
                    0xffffff, ScaleManager.get(1f), ScaleManager.get(1f), PlaceType.CENTERED, 1f, 1f);

            y += PROGRESS_TEXT_SIZE.get();
        } else {
            CustomFontRenderer.drawShadowText(FontTypes.minecraftSeven, "§aПрогресс создания: §e" + WorkbenchUtils.getTotalPercent(tile.getRecipeProcess()), ScaleManager.screenCenterX, y,
                    PROGRESS_TEXT_SIZE.get(), 0xffffff, ScaleManager.get(1f), ScaleManager.get(1f), PlaceType.CENTERED, 1f, 1f);

            y += PROGRESS_TEXT_SIZE.get();
        }

        return y;
    }
}
