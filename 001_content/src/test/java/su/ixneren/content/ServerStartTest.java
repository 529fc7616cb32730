/*
 * Boots a dedicated server in a temporary directory, with an advanced workbench config written
 * beforehand. It checks the shared content assertions, that the common proxy is in use, and that
 * each client registry stayed empty. It also checks that a new main config holds its default
 * database URL.
 */
package su.ixneren.content;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.nei.recipe.RecipeCatalysts;

import cpw.mods.fml.relauncher.Side;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.contest.config.AdvWorkbenchConfig;
import su.ixneren.content.proxy.ClientProxy;

/** C1: a dedicated server registers the same content and none of the client parts; a fresh config gets its defaults, a changed one is read. */
class ServerStartTest {
    /**
     * Static, so JUnit creates this one directory before the test and shares it for the whole
     * class.
     */
    @TempDir
    static Path dir;

    @Test
    void serverStart() throws Exception {
        Path adv = dir.resolve("config/metacontent/AdvWorkbenchConfig");
        Files.createDirectories(adv.getParent());
        // Written before the server starts so the loader reads a changed value, which the last
        // assertion expects as {1, 3}.
        Files.writeString(adv, "ModifierList.modifierArray=1,3\n");
        MinecraftServer.start(Side.SERVER, dir.toFile());
        StartTest.assertContentRegistered();
        // A server-side start must get the common proxy, not the client one.
        assertFalse(MetaContent.proxy instanceof ClientProxy);
        // No client commands, tile entity renderers, item renderers or NEI catalysts may be
        // registered on a dedicated server.
        assertTrue(ClientCommandHandler.instance.func_71555_a().isEmpty());
        assertTrue(TileEntityRendererDispatcher.field_147556_a.field_147559_m.isEmpty());
        assertTrue(MinecraftForgeClient.getItemRenderers().isEmpty());
        assertTrue(RecipeCatalysts.catalysts.isEmpty());
        // The main config did not exist beforehand, so it must be created with its defaults.
        assertTrue(Files.readString(dir.resolve("config/MetaContent.cfg")).contains("S:databaseUrl=mongodb://mongodb"));
        assertArrayEquals(new int[] {1, 3}, AdvWorkbenchConfig.ModifierList.modifierArray);
    }
}
