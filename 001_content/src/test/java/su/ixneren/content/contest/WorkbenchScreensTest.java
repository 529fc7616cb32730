/*
 * Drives the workbench screens and HUD through simulated mouse input on one started game, reading
 * back the text each rendered frame draws and the packets the client queued. open places a
 * workbench at a fresh x and opens it. frame moves the mouse relative to the screen, optionally
 * presses or releases the left button, and renders. click is a press frame followed by a release
 * frame. Assertions pair the drawn text with the tile's state or with the type of the last packet
 * sent. The x counter, the mouse and the open screen are shared across tests, so reset clears the
 * mouse and the screen before each one.
 */
package su.ixneren.content.contest;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.PacketTransport;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Mouse;

import su.ixneren.content.contest.gui.GuiWorkbenchRecipeComplete;
import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.ingredients.IngredientCurrency;
import su.ixneren.content.contest.ingredients.IngredientStack;
import su.ixneren.content.contest.packets.workbench.*;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.currency.TestBilling;

/** C15–C16: the workbench screens and HUD drawn with the stand-in mouse. */
class WorkbenchScreensTest {
    @TempDir
    static Path dir;
    static MinecraftServer server;
    static Minecraft mc;
    static EntityPlayerMP p;
    static WBRecipe dirt;
    /**
     * Holds the last x used by open; each call advances it by 4, so every test gets an unused 2x2
     * spot with a gap between it and earlier workbenches.
     */
    static int next;

    @BeforeAll
    static void start() {
        server = MinecraftServer.start(Side.CLIENT, dir.toFile());
        mc = Minecraft.func_71410_x();
        p = server.players.get(0);
        // dirt needs 3 diamonds and 5 gem currency and has one stage, Forge, of length 0. The
        // eleven tagged recipes with n from 1 to 11 fill the list so that it can be scrolled.
        dirt = new WBRecipe(new ItemStack(Blocks.field_150346_d), new IIngredient[] {
                new IngredientStack(new ItemStack(Items.field_151045_i, 3)), new IngredientCurrency("gem", 5)},
                new WBRecipe.Stage[] {new WBRecipe.Stage("Forge", 0)});
        RecipeManager.getInstance().wbRecipes.addRecipe(dirt);
        for (int i = 1; i < 12; i++) {
            ItemStack out = new ItemStack(Items.field_151129_at);
            out.func_77982_d(new NBTTagCompound());
            out.func_77978_p().func_74768_a("n", i);
            RecipeManager.getInstance().wbRecipes.addRecipe(new WBRecipe(out,
                    new IIngredient[] {new IngredientStack(new ItemStack(Items.field_151045_i))}, new WBRecipe.Stage[] {new WBRecipe.Stage("Melt", 1)}));
        }
    }

    @BeforeEach
    void reset() {
        // Without this, mouse state and any open screen would carry over from the previous test.
        Mouse.reset();
        mc.func_147108_a(null);
    }

    static TileExperimentalWorkbench open(boolean adv) {
        int x = next += 4;
        // The first use places the workbench from the held stack; the second, empty-handed on the
        // same spot, opens its screen.
        use(new ItemStack(adv ? ContestRegistry.ADV_EXPERIMENTAL_WORKBENCH : ContestRegistry.EXPERIMENTAL_WORKBENCH), x);
        use(null, x);
        // Returns the tile at that spot in the client world.
        return (TileExperimentalWorkbench) mc.field_71441_e.func_147438_o(x, 10, 0);
    }

    static void use(ItemStack held, int x) {
        p.field_71134_c.func_73078_a(p, server.world, held, x, 10, 0, 1, 0, 0, 0);
    }

    static long takes() {
        // Counts take-result requests in the whole sent log, not only those sent since the current
        // test began.
        return PacketTransport.sent.stream().filter(TakeResultC2S.class::isInstance).count();
    }

    static List<String> frame(int x, int y, Boolean press) {
        GuiScreen s = mc.field_71462_r;
        // The offsets centre a 279 by 218 screen, so x and y are relative to its top-left corner;
        // when no screen is open the mouse is left where it was.
        if (s != null) Mouse.setPosition(x + (s.field_146294_l - 279) / 2, y + (s.field_146295_m - 218) / 2);
        // A null argument leaves the button unchanged, so a frame can hover without clicking.
        if (press != null) Mouse.setButton(0, press);
        mc.field_71460_t.func_78480_b(0);
        return mc.field_71466_p.getDrawnStrings();
    }

    static List<String> click(int x, int y) {
        frame(x, y, true);
        // The press and the release land on separate frames, and the strings from the release
        // frame are returned.
        return frame(x, y, false);
    }

    static <T> T lastSent(Class<T> type) {
        // The cast doubles as an assertion: it throws ClassCastException when the last packet is
        // of another type.
        Object last = PacketTransport.sent.get(PacketTransport.sent.size() - 1);
        return type.cast(last);
    }

    /** C15: a player selects, deposits, starts and takes a recipe by clicking the screen, then sees the completion pane. */
    @Test
    void screenCraftsByClicks() {
        TileExperimentalWorkbench tile = open(false);
        assertTrue(frame(0, 0, null).contains("§7Выберите один из предметов в списке"));
        // Clicks the first recipe row, which holds dirt.
        click(26, 33);
        lastSent(ChangeItemC2S.class);
        assertSame(dirt, tile.getSelected());
        p.field_71071_by.func_70441_a(new ItemStack(Items.field_151045_i, 3));
        TestBilling.credit("Player", CurrencyHandler.getGemCurrency(), 5);
        List<String> drawn = frame(140, 35, null);
        assertTrue(drawn.contains("§83 шт."));
        // With 3 diamonds in the inventory and none deposited, the input reads 0 of 3, with 3
        // still needed.
        assertTrue(drawn.contains("§e0 из 3 шт.§8 (осталось 3 шт.)"));
        click(140, 35);
        lastSent(ClickInputItemC2S.class);
        drawn = click(140, 52);
        // Once both inputs are deposited, each of the two is drawn with a zero amount.
        assertEquals(2, drawn.stream().filter("§a0 шт."::equals).count());
        click(200, 109);
        lastSent(StartRecipeC2S.class);
        assertTrue(frame(0, 0, null).stream().anyMatch(s -> s.endsWith("Forge")));
        // Twelve ticks are enough to finish the Forge stage of length 0.
        for (int i = 0; i < 12; i++) server.tick();
        // With no player on the server the take request goes unanswered, so a count of 1 after two
        // frames shows the screen asks once rather than once per frame.
        server.players.clear();
        frame(0, 0, null);
        frame(0, 0, null);
        server.players.add(p);
        assertEquals(1, takes());
        mc.field_71439_g.func_71053_j();
        // Reopening the workbench sends a second request, which the server can now answer because
        // the player is back, and that answer brings up the completion screen.
        use(null, tile.field_145851_c);
        frame(0, 0, null);
        assertEquals(2, takes());
        assertInstanceOf(GuiWorkbenchRecipeComplete.class, mc.field_71462_r);
        assertTrue(frame(0, 0, null).contains("ПОЛУЧЕНО:"));
    }

    /** C15: the wheel scrolls the recipe rows (clamped), a short recipe cannot start, the advanced screen scales inputs and switches the modifier, a running recipe offers the boost. */
    @Test
    void screenRules() {
        TileExperimentalWorkbench tile = open(false);
        // The assertions expect the recipe at index 3 under the clicked row after the downward
        // steps, and dirt in that row again after one step up.
        Mouse.scroll(-1);
        Mouse.scroll(-1);
        frame(26, 33, null);
        Mouse.scroll(-1);
        frame(26, 33, null);
        click(26, 33);
        assertSame(RecipeManager.getInstance().wbRecipes.recipes.get(3), tile.getSelected());
        Mouse.scroll(1);
        frame(26, 33, null);
        click(26, 33);
        assertSame(dirt, tile.getSelected());
        // Nothing has been deposited yet, so clicking start must send no packet and must draw the
        // not-enough-resources line instead.
        int sent = PacketTransport.sent.size();
        List<String> drawn = click(200, 109);
        assertEquals(sent, PacketTransport.sent.size());
        assertTrue(drawn.contains("§8Недостаточно ресурсов, чтобы начать процесс создания"));
        tile = open(true);
        click(26, 33);
        // This is the modifier button; with the modifier now 2, the three-diamond input is drawn
        // as 6.
        click(264, 22);
        lastSent(C2SChangeModifier.class);
        assertTrue(frame(0, 0, null).contains("§86 шт."));

        // Selects a lava recipe, whose 1 diamond doubled by the modifier matches the 2 given on
        // the next line.
        click(26, 69);
        p.field_71071_by.func_70441_a(new ItemStack(Items.field_151045_i, 2));
        click(140, 35);
        click(200, 109);
        assertTrue(tile.isRecipeStarted());
        // While the recipe runs, the same button asks for a speed boost and shows its cost of 25
        // and the current stage, Melt.
        drawn = click(200, 109);
        lastSent(SpeedBoostC2S.class);
        assertTrue(drawn.contains("§eТребуется: §a25" + SpeedBoostC2S.CURRENCY_TO_BOOST.getChatIcon()));
        assertTrue(drawn.contains("§eMelt"));
    }

    /** C16: looking at a workbench with a selected recipe and no screen open, the HUD shows its title and inputs, then stages and progress. */
    @Test
    void hudShowsLookedAtWorkbench() {
        TileExperimentalWorkbench tile = open(false);
        tile.changeItem(dirt.getOutput());
        mc.field_71439_g.func_70012_b(tile.field_145851_c + 1, 9, 3, 180, 0);
        server.tick();
        assertFalse(frame(0, 0, null).contains("§bВерстак"));
        mc.field_71439_g.func_71053_j();
        List<String> drawn = frame(0, 0, null);
        assertTrue(drawn.containsAll(List.of("§bЭкспериментальный", "§bВерстак", "§6" + dirt.getOutput().func_82833_r(), "§83 шт.", "§85 шт.")));
        p.field_71071_by.func_70441_a(new ItemStack(Items.field_151045_i, 3));
        TestBilling.credit("Player", CurrencyHandler.getGemCurrency(), 5);
        tile.clickInputItem(dirt.getInputs()[0]);
        tile.clickInputItem(dirt.getInputs()[1]);
        tile.clickStartBTN();
        assertTrue(frame(0, 0, null).stream().anyMatch(s -> s.startsWith("§aПрогресс создания: §e")));
        for (int i = 0; i < 12; i++) server.tick();
        assertTrue(frame(0, 0, null).containsAll(List.of("§aForge", "§3Все процессы завершены")));
    }
}
