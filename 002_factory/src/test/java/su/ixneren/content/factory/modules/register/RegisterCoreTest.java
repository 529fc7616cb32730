/*
 * Tests that registering TestMod's annotated classes fills the game registries with its blocks,
 * item blocks, tiles, items, instances, event handlers, config values and renderers, and that
 * @SwitchModId changes the mod id used while registering. start() writes a config file with size 7
 * into the mod's config folder before starting a client-side game, so the value is present when
 * startup reads the config. Both tests only inspect state left by that single start.
 */
package su.ixneren.content.factory.modules.register;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.factory.testmod.TestMod;

/** F5: RegisterCore registers a caller mod's annotated classes. */
class RegisterCoreTest {
    static final String ID = TestMod.MODID;

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        // The file goes to config/<mod id>/test.cfg; the folders are created first because the
        // temporary game dir starts empty.
        Path config = Files.createDirectories(gameDir.resolve("config").resolve(ID)).resolve("test.cfg");
        // A category.key=value line that sets General.size to 7.
        Files.writeString(config, "General.size=7\n");
        MinecraftServer.start(Side.CLIENT, gameDir.toFile());
    }

    /** F5: blocks, tiles, items, instances, events, config and renderers of the caller mod. */
    @Test
    void callerModClassesAreRegistered() {
        assertSame(TestMod.Ore.instance, GameRegistry.findBlock(ID, "test_ore"));
        assertEquals(2.5f, TestMod.Ore.instance.func_149712_f(null, 0, 0, 0));
        // Ore gets a plain ItemBlock, while test_machine gets its own MachineItem class.
        assertEquals(ItemBlock.class, Item.func_150898_a(TestMod.Ore.instance).getClass());
        assertInstanceOf(TestMod.MachineItem.class, Item.func_150898_a(GameRegistry.findBlock(ID, "test_machine")));
        assertEquals(ID + ":test_tile", TileEntity.mappingOf(TestMod.Tile.class));
        assertSame(TestMod.Gem.instance, GameRegistry.findItem(ID, "test_gem"));
        // No missing_gem was registered, so the lookup returns null.
        assertNull(GameRegistry.findItem(ID, "missing_gem"));
        assertEquals(7, TestMod.Config.General.size);

        // One Ping on each bus; a count of 2 shows the handler was registered on both the FML bus
        // and the Forge bus.
        FMLCommonHandler.instance().bus().post(new TestMod.Ping());
        MinecraftForge.EVENT_BUS.post(new TestMod.Ping());
        assertEquals(2, TestMod.Handler.received);

        assertInstanceOf(TestMod.Renderer.class, MinecraftForgeClient.getItemRenderers().get(TestMod.Gem.instance));
        assertInstanceOf(TestMod.Renderer.class, MinecraftForgeClient.getItemRenderers().get(Item.func_150898_a(TestMod.Ore.instance)));
        // Renderers exist only after a CLIENT start; the tile renderer is looked up in the
        // dispatcher's class-to-renderer map.
        assertInstanceOf(TestMod.TileRenderer.class, TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TestMod.Tile.class));
    }

    /** F5: @SwitchModId registers for that mod, an unknown mod id keeps the caller, and the caller is active again after. */
    @Test
    void switchModIdRegistersForTheNamedModAndRestoresTheCaller() {
        // ForeignGem is registered under metacontentfactory and not under the test mod's id.
        assertInstanceOf(TestMod.ForeignGem.class, GameRegistry.findItem("metacontentfactory", "foreign_gem"));
        assertNull(GameRegistry.findItem(ID, "foreign_gem"));
        // LostGem names an unknown mod id, so it stays registered under the caller's id.
        assertInstanceOf(TestMod.LostGem.class, GameRegistry.findItem(ID, "lost_gem"));
        // activeAfter is the active mod id recorded after the switched classes; equal to ID means
        // the caller was restored.
        assertEquals(ID, TestMod.activeAfter);
    }
}
