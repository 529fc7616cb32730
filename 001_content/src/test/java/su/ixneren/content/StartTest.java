/*
 * Runs one client-side start in a temporary directory and then reads the registries that start
 * filled. assertContentRegistered holds the content checks that do not depend on the client, and
 * clientStart adds the client-only checks. clientStart then advances the server twice to watch the
 * client tick counter.
 */
package su.ixneren.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.nei.recipe.RecipeCatalysts;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.ClientCommandHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.client.render.ClientTickHandler;
import su.ixneren.content.common.network.GuiHandler;
import su.ixneren.content.common.tile.TileDragonAltar;
import su.ixneren.content.common.tile.TileInfinityDragonAltar;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.contest.tile.TileAdvExperimentalWorkbench;
import su.ixneren.content.contest.tile.TileContestTop;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;

/** C1: starting as a client registers the content, GUI handler, client command, renderers, NEI and tab icons. */
class StartTest {
    /**
     * Each tile class here is checked twice: once for a TileEntity mapping and once for a bound
     * renderer, so a class added to the list is held to both rules.
     */
    static final List<Class<? extends TileEntity>> TILES = List.of(TileExperimentalWorkbench.class, TileAdvExperimentalWorkbench.class,
            TileContestTop.class, TileDragonAltar.class, TileInfinityDragonAltar.class);

    @TempDir
    static Path dir;
    static MinecraftServer server;

    @BeforeAll
    static void start() {
        // One start serves every test in the class, and nothing restarts the server between tests.
        server = MinecraftServer.start(Side.CLIENT, dir.toFile());
    }

    /**
     * Every lookup passes its name as the failure message, so a failure names the missing entry.
     * Block names such as "contestTop" are also expected as items in the "metacontent" domain.
     */
    static void assertContentRegistered() {
        for (String name : List.of("matter", "fire_crystal", "fire_crystal1", "fire_eye", "legendary_gift", "crash_stick", "ItemDragonSword",
                "item.yetiHelm", "item.fieryPick", "contestTop", "experimentalWorkbench", "infinityDragonAltar", "enchanted_amber", "black_opal", "icon_tick"))
            assertNotNull(GameRegistry.findItem("metacontent", name), name);
        for (String name : List.of("mining_block_1", "mining_block_3", "dragon_altar", "infinityDragonAltar", "experimentalWorkbench",
                "advExperimentalWorkbench", "contestTop"))
            assertNotNull(GameRegistry.findBlock("metacontent", name), name);
        // The static field must already be set once start() returns.
        assertNotNull(ContestRegistry.FANTOM_WORKBENCH);
        // The failure message is the class name, so a missing mapping names the tile class.
        for (Class<? extends TileEntity> tile : TILES) assertNotNull(TileEntity.mappingOf(tile), tile.getName());
        assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.getGuiHandler(MetaContent.instance));
    }

    @Test
    void clientStart() {
        assertContentRegistered();
        // The client command must be registered under the lower-case key "contesttop".
        assertTrue(ClientCommandHandler.instance.func_71555_a().containsKey("contesttop"));
        for (Class<? extends TileEntity> tile : TILES)
            assertNotNull(TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(tile), tile.getName());
        // The NEI catalyst list for this key must hold exactly two entries, so an extra or missing
        // catalyst fails.
        assertEquals(2, RecipeCatalysts.catalysts.get("metaexperimentalworkbench").size());
        // Every creative tab is checked, not only the mod's, and the tab's func_78013_b value
        // labels a failure.
        for (CreativeTabs tab : CreativeTabs.field_78032_a) assertNotNull(tab.func_78016_d(), tab.func_78013_b());
        // The counter is read just before ticking, so ticks made during start do not matter. Two
        // server.tick() calls must raise it by exactly two, for example from 5 to 7.
        int ticks = ClientTickHandler.ticksInGame;
        server.tick();
        server.tick();
        assertEquals(ticks + 2, ClientTickHandler.ticksInGame);
    }
}
