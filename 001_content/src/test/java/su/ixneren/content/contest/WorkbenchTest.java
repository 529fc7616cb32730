/*
 * Plays the experimental workbenches through a player in one started game: placing the 2x2
 * multiblock, opening and breaking it, depositing inputs, starting and boosting recipes, taking
 * results, and using the advanced bench's modifier. Calls go through the client-side tile, whose
 * packets reach the server tile. Each test then checks inventory counts, the currency balance, and
 * the state of the server tile or of a tile rebuilt from its saved tag. start registers two
 * recipes through the zen helper: dirt gives 2 for 3 diamonds and 10 gems with one stage of length
 * 0, and lava gives 1 for 1 diamond with two stages of length 1. Each test uses its own x, so the
 * benches never touch.
 */
package su.ixneren.content.contest;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.relauncher.Side;

import java.nio.file.Path;
import java.util.Arrays;

import minetweaker.api.item.IItemStack;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.contest.container.ContainerWorkbench;
import su.ixneren.content.contest.gui.GuiAdvWorkbench;
import su.ixneren.content.contest.gui.GuiWorkbench;
import su.ixneren.content.contest.gui.GuiWorkbenchRecipeComplete;
import su.ixneren.content.contest.ingredients.IngredientStack;
import su.ixneren.content.contest.packets.workbench.C2SChangeModifier;
import su.ixneren.content.contest.tile.TileAdvExperimentalWorkbench;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.tweaker.workbench.WBRecipeHelper;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.currency.TestBilling;

/** C12–C14: the workbenches in the integrated game, used as a player does. */
class WorkbenchTest {
    /**
     * Adapts an ItemStack to IItemStack so the recipes can be built with the script helper.
     */
    record Zen(ItemStack s) implements IItemStack {
        public int getAmount() { return s.field_77994_a; }
        public Object getInternal() { return s; }
    }

    @TempDir
    static Path dir;
    static MinecraftServer server;
    static EntityPlayerMP p;
    static World w;
    static WBRecipe dirt, lava;

    @BeforeAll
    static void start() {
        server = MinecraftServer.start(Side.CLIENT, dir.toFile());
        p = server.players.get(0);
        w = server.world;
        dirt = (WBRecipe) WBRecipeHelper.of(new Zen(new ItemStack(Blocks.field_150346_d, 2)),
                new Object[] {new Zen(new ItemStack(Items.field_151045_i, 3)), "gem*10"}, new Object[] {"Forge", 0}).add();
        lava = (WBRecipe) WBRecipeHelper.of(new Zen(new ItemStack(Items.field_151129_at)),
                new Object[] {new Zen(new ItemStack(Items.field_151045_i))}, new Object[] {"Melt", 1, "Cool", 1}).add();
    }

    static boolean click(ItemStack held, int x, int y, int z) {
        // Puts the held stack into the selected slot first, so the interaction sees the stack the
        // player actually holds. It returns the interaction's result, which the tests expect to be
        // true when a screen opens and false while sneaking.
        p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = held;
        return p.field_71134_c.func_73078_a(p, w, held, x, y, z, 1, 0.5F, 1F, 0.5F);
    }

    static <T extends TileExperimentalWorkbench> T place(Block block, int x, ItemStack... tagged) {
        // Uses the first tagged stack when one is given, and otherwise a plain stack of the block,
        // always aiming at y 10, z 0.
        click(tagged.length > 0 ? tagged[0] : new ItemStack(block), x, 10, 0);
        // Returns the client world's tile at that spot; serverTile gives the server's copy of the
        // same position.
        return (T) Minecraft.func_71410_x().field_71441_e.func_147438_o(x, 10, 0);
    }

    static void give(ItemStack... stacks) {
        // Empties the main inventory first, so later counts reflect only the given stacks.
        Arrays.fill(p.field_71071_by.field_70462_a, null);
        for (ItemStack s : stacks) p.field_71071_by.func_70441_a(s);
    }

    static int count(ItemStack what) {
        // Sums the stack sizes of every matching slot, skipping empty ones.
        return Arrays.stream(p.field_71071_by.field_70462_a).filter(s -> s != null && s.func_77969_a(what)).mapToInt(s -> s.field_77994_a).sum();
    }

    static TileExperimentalWorkbench serverTile(TileExperimentalWorkbench client) {
        return (TileExperimentalWorkbench) w.func_147438_o(client.field_145851_c, 10, 0);
    }

    static void gems(long n) {
        // Withdraws the whole balance before crediting, so the balance ends at exactly n.
        CurrencyHandler.withdraw(p, CurrencyHandler.getGemCurrency(), CurrencyHandler.getBalance(p, CurrencyHandler.getGemCurrency()));
        TestBilling.credit("Player", CurrencyHandler.getGemCurrency(), n);
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    /** C12: placed, the workbench fills its 2x2 footprint, any cell opens its GUI, breaking or exploding a cell removes all. */
    @Test
    void multiblockPlacedOpenedBrokenExploded() {
        Minecraft mc = Minecraft.func_71410_x();
        place(ContestRegistry.EXPERIMENTAL_WORKBENCH, 0);
        assertSame(ContestRegistry.EXPERIMENTAL_WORKBENCH, w.func_147439_a(0, 10, 0));
        // The other three cells of the 2x2 footprint hold FANTOM_WORKBENCH in both the server
        // world and the client world.
        for (int[] c : new int[][] {{1, 0}, {0, 1}, {1, 1}}) {
            assertSame(ContestRegistry.FANTOM_WORKBENCH, w.func_147439_a(c[0], 10, c[1]));
            assertSame(ContestRegistry.FANTOM_WORKBENCH, mc.field_71441_e.func_147439_a(c[0], 10, c[1]));
        }
        // Clicking a FANTOM_WORKBENCH cell opens the container of the main tile at the corner.
        assertTrue(click(null, 1, 10, 1));
        assertSame(w.func_147438_o(0, 10, 0), ((ContainerWorkbench) p.field_71070_bA).getTile());
        assertInstanceOf(GuiWorkbench.class, mc.field_71462_r);
        mc.field_71439_g.func_71053_j();
        // Breaks one FANTOM_WORKBENCH cell; the loop over i / 2 and i % 2 then checks that all
        // four cells, (0,0), (0,1), (1,0) and (1,1), are empty.
        p.field_71134_c.func_73084_b(1, 10, 0);
        for (int i = 0; i < 4; i++) assertTrue(w.func_147437_c(i / 2, 10, i % 2));

        place(ContestRegistry.ADV_EXPERIMENTAL_WORKBENCH, 0);
        click(null, 0, 10, 1);
        assertInstanceOf(GuiAdvWorkbench.class, mc.field_71462_r);
        mc.field_71439_g.func_71053_j();
        // An explosion centred inside the footprint also clears every cell.
        w.func_72876_a(null, 1.5, 10.5, 1.5, 0.5F, true);
        for (int i = 0; i < 4; i++) assertTrue(w.func_147437_c(i / 2, 10, i % 2));
    }

    /** C12: refused on a cell that is not replaceable or beside another workbench; a tagged stack loads its tile; sneaking opens nothing. */
    @Test
    void placementRules() {
        // Dirt at (11, 1) lies inside the footprint of a bench at x 10, so that placement is
        // refused.
        w.func_147465_d(11, 10, 1, Blocks.field_150346_d, 0, 3);
        place(ContestRegistry.EXPERIMENTAL_WORKBENCH, 10);
        assertTrue(w.func_147437_c(10, 10, 0));
        place(ContestRegistry.EXPERIMENTAL_WORKBENCH, 20);
        // Benches at 22 and 18 would touch the one covering x 20 and 21, so both are refused; a
        // bench at 23 leaves a one-block gap and succeeds.
        place(ContestRegistry.ADV_EXPERIMENTAL_WORKBENCH, 22);
        place(ContestRegistry.EXPERIMENTAL_WORKBENCH, 18);
        assertTrue(w.func_147437_c(22, 10, 0) && w.func_147437_c(18, 10, 0));
        assertNotNull(place(ContestRegistry.ADV_EXPERIMENTAL_WORKBENCH, 23));

        // This detached tile serves only to write the NBT that the placed item stack carries.
        TileExperimentalWorkbench data = new TileExperimentalWorkbench();
        data.setSelected(dirt);
        data.addToStorage(new IngredientStack(new ItemStack(Items.field_151045_i), 2));
        ItemStack tagged = new ItemStack(ContestRegistry.EXPERIMENTAL_WORKBENCH);
        tagged.func_77982_d(data.writeDataToNBT(new NBTTagCompound()));
        TileExperimentalWorkbench tile = serverTile(place(ContestRegistry.EXPERIMENTAL_WORKBENCH, 30, tagged));
        assertSame(dirt, tile.getSelected());
        assertEquals(2, tile.getHasAmount(dirt.getInputs()[0]));

        // Cleared first so that the null check after sneaking proves no container was opened.
        p.field_71070_bA = null;
        p.func_70095_a(true);
        assertFalse(click(null, 31, 10, 1));
        p.func_70095_a(false);
        assertNull(p.field_71070_bA);
    }

    /** C13: select, deposit, start, ticks through the stages, take the result, all through the packets the tile sends. */
    @Test
    void craftThroughPackets() {
        TileExperimentalWorkbench ct = place(ContestRegistry.EXPERIMENTAL_WORKBENCH, 40), st = serverTile(ct);
        give(new ItemStack(Items.field_151045_i, 5));
        // Starts with 5 diamonds and 15 gems; depositing takes 3 and 10, leaving 2 and 5.
        gems(15);
        ct.changeItem(new ItemStack(Blocks.field_150346_d));
        assertSame(dirt, st.getSelected());
        assertSame(dirt, ct.getSelected());
        ct.clickInputItem(dirt.getInputs()[0]);
        ct.clickInputItem(dirt.getInputs()[1]);
        assertEquals(2, count(new ItemStack(Items.field_151045_i)));
        assertEquals(5, CurrencyHandler.getBalance(p, CurrencyHandler.getGemCurrency()));
        assertEquals(10, ct.getHasAmount(dirt.getInputs()[1]));
        ct.clickStartBTN();
        assertTrue(ct.isRecipeStarted());
        // Starting consumes the deposited storage on the server.
        assertTrue(st.getStorageItems().isEmpty());
        ticks(12);
        assertTrue(ct.isRecipeCompleted());
        ct.requestTakeResult();
        // The recipe yields 2 dirt.
        assertEquals(2, count(new ItemStack(Blocks.field_150346_d)));
        assertInstanceOf(GuiWorkbenchRecipeComplete.class, Minecraft.func_71410_x().field_71462_r);
        assertFalse(ct.isRecipeStarted());
        // The selection remains after taking, so the same recipe can be crafted again.
        assertSame(dirt, st.getSelected());
    }

    /** C13: deposits cap at what is missing, a short input blocks the start, boosting needs currency, a full inventory drops the result, save and load keep the state. */
    @Test
    void craftingRules() {
        TileExperimentalWorkbench ct = place(ContestRegistry.EXPERIMENTAL_WORKBENCH, 50), st = serverTile(ct);
        ct.changeItem(new ItemStack(Blocks.field_150346_d));
        gems(0);
        give(new ItemStack(Items.field_151045_i, 2));
        ct.clickInputItem(dirt.getInputs()[0]);
        // Only 2 of the 3 diamonds are in storage, so the server does not start.
        ct.clickStartBTN();
        assertFalse(st.isRecipeStarted());
        // give clears the inventory while the 2 already deposited stay in the tile. Of these 4,
        // only the 1 still missing is taken, leaving 3, and the gem input takes nothing from a
        // zero balance.
        give(new ItemStack(Items.field_151045_i, 4));
        ct.clickInputItem(dirt.getInputs()[0]);
        ct.clickInputItem(dirt.getInputs()[1]);
        assertEquals(3, count(new ItemStack(Items.field_151045_i)));
        assertEquals(3, st.getHasAmount(dirt.getInputs()[0]));
        assertEquals(0, st.getHasAmount(dirt.getInputs()[1]));

        ct.changeItem(new ItemStack(Items.field_151129_at));
        // Storage already holds 3 diamonds, more than lava's 1, and the tile saved later keeps 2
        // of them.
        ct.clickInputItem(lava.getInputs()[0]);
        ct.clickStartBTN();
        // Changing the selection while lava runs is ignored, as the next assertion shows.
        ct.changeItem(new ItemStack(Blocks.field_150346_d));
        assertSame(lava, st.getSelected());
        ticks(12);
        // With a zero gem balance the boost is expected to fail, so the current time stays no
        // higher than 30000 ms.
        ct.clickSpeedBoostBTN();
        assertFalse(st.getRecipeProcess().getCurrentTimeMs() > 30000);
        // Rebuilds a tile from the server tile's saved tag, to check what survives saving and
        // loading.
        TileExperimentalWorkbench loaded = (TileExperimentalWorkbench) TileEntity.func_145827_c(tagOf(st));
        assertSame(lava, loaded.getSelected());
        assertEquals(2, loaded.getHasAmount(dirt.getInputs()[0]));
        assertEquals(2, loaded.getRecipeProcess().getStages().length);
        // Two stages of length 1 give 120000 ms, that is 2 × 60000.
        assertEquals(120000, loaded.getRecipeProcess().getCraftingTimeMs());

        gems(100);
        // Four boosts use the whole balance of 100, 25 each, and finish the recipe.
        for (int i = 0; i < 4; i++) ct.clickSpeedBoostBTN();
        assertTrue(ct.isRecipeCompleted());
        assertEquals(0, CurrencyHandler.getBalance(p, CurrencyHandler.getGemCurrency()));
        give();
        // Fills all 36 main slots with full diamond stacks, so the result cannot be added to the
        // inventory and is dropped as an item entity in the world instead.
        for (int i = 0; i < 36; i++) p.field_71071_by.field_70462_a[i] = new ItemStack(Items.field_151045_i, 64);
        ct.requestTakeResult();
        assertTrue(w.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem
                && ((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151129_at));
    }

    static NBTTagCompound tagOf(TileEntity tile) {
        // Writes the tile's save data into a new tag.
        NBTTagCompound tag = new NBTTagCompound();
        tile.func_145841_b(tag);
        return tag;
    }

    /** C14: the modifier moves through the configured values and back to the first, not while a recipe runs; inputs and result scale with it. */
    @Test
    void advancedModifier() {
        TileAdvExperimentalWorkbench ct = place(ContestRegistry.ADV_EXPERIMENTAL_WORKBENCH, 60);
        TileAdvExperimentalWorkbench st = (TileAdvExperimentalWorkbench) serverTile(ct);
        // From 64, the first change yields 1 and the second yields 2; each change is sent as a
        // packet naming the bench's position (60, 10, 0).
        st.setModifier(64);
        for (int m : new int[] {1, 2}) {
            new C2SChangeModifier(60, 10, 0).sendToServer();
            assertEquals(m, st.getModifier());
        }
        // The client tile and a tile reloaded from the saved tag both see modifier 2.
        assertEquals(2, ct.getModifier());
        assertEquals(2, ((TileAdvExperimentalWorkbench) TileEntity.func_145827_c(tagOf(st))).getModifier());
        give(new ItemStack(Items.field_151045_i, 10));
        gems(20);
        ct.changeItem(new ItemStack(Blocks.field_150346_d));
        ct.clickInputItem(dirt.getInputs()[0]);
        ct.clickInputItem(dirt.getInputs()[1]);
        // Modifier 2 doubles the inputs: 6 diamonds leave 4 of the 10, and 20 gems are taken for
        // the 10 the recipe lists.
        assertEquals(4, count(new ItemStack(Items.field_151045_i)));
        ct.clickStartBTN();
        assertTrue(st.getStorageItems().isEmpty());
        // A change sent while the recipe runs leaves the modifier at 2.
        new C2SChangeModifier(60, 10, 0).sendToServer();
        assertEquals(2, st.getModifier());
        ticks(12);
        give();
        ct.requestTakeResult();
        // An output of 2 dirt times modifier 2 gives 4.
        assertEquals(4, count(new ItemStack(Blocks.field_150346_d)));
    }
}
