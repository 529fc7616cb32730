/*
 * Draws every item renderer and tile renderer registered under the "metacontent" domain on a
 * client started once in a temporary directory. It then checks, by class name and by count, that
 * each renderer was reached. Items are drawn in four render types whenever the renderer accepts
 * the type. Blocks are set in a row and their tiles are drawn through the dispatcher. A last step
 * puts a dragon altar on cooldown and looks for its timer among the strings the font renderer
 * recorded.
 */
package su.ixneren.content.client;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.relauncher.Side;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.common.tile.TileDragonAltar;

class RenderersTest {
    @TempDir
    static Path dir;
    static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = MinecraftServer.start(Side.CLIENT, dir.toFile());
    }

    /** C22: every item and tile renderer the mod registers draws its item or tile on a client. */
    @Test
    void renderersRun() {
        // This is a set of renderer class names, so a class that serves several items counts once.
        Set<String> items = new HashSet<>();
        for (Map.Entry<Item, IItemRenderer> entry : MinecraftForgeClient.getItemRenderers().entrySet()) {
            // Renderers bound to items of other domains are skipped, so the expected set names
            // only the mod's renderer classes.
            if (!Item.field_150901_e.func_148750_c(entry.getKey()).startsWith("metacontent:")) continue;
            ItemStack stack = new ItemStack(entry.getKey());
            for (ItemRenderType type : new ItemRenderType[]{ItemRenderType.ENTITY, ItemRenderType.EQUIPPED, ItemRenderType.EQUIPPED_FIRST_PERSON, ItemRenderType.INVENTORY}) {
                // renderItem is called only for the types that handleRenderType accepts.
                if (entry.getValue().handleRenderType(stack, type)) entry.getValue().renderItem(type, stack);
            }
            items.add(entry.getValue().getClass().getSimpleName());
        }
        // The check is exact equality, so an extra or a missing renderer class fails.
        assertEquals(Set.of("CrystalItemRenderer", "MushroomCommonItemRenderer", "AnimatedItemBlockRenderer", "RenderItemBlockDragonAltar"), items);

        World world = server.world;
        Map<Class<? extends TileEntity>, ?> bound = TileEntityRendererDispatcher.field_147556_a.field_147559_m;
        Set<Class<?>> drawn = new HashSet<>();
        // Each mod block goes four further along x (4, 8, 12, ...), so no two blocks share a
        // position.
        int x = 0;
        for (Object name : Block.field_149771_c.func_148742_b()) {
            if (!name.toString().startsWith("metacontent:")) continue;
            x += 4;
            world.func_147465_d(x, 64, 0, (Block) Block.field_149771_c.func_82594_a(name.toString()), 0, 3);
            // The tile is read from clientWorld, the copy the renderer draws.
            TileEntity tile = world.clientWorld.func_147438_o(x, 64, 0);
            // The altar gets a stack in slot 0 before it is drawn, so its render runs with
            // contents.
            if (tile instanceof TileDragonAltar) ((TileDragonAltar) tile).func_70299_a(0, new ItemStack(Items.field_151045_i));
            // Blocks with no tile, or whose tile class has no bound renderer, are skipped.
            if (tile != null && bound.containsKey(tile.getClass())) {
                TileEntityRendererDispatcher.field_147556_a.func_147549_a(tile, 0, 0, 0, 0.5F);
                drawn.add(tile.getClass());
            }
        }
        // The number of distinct tile classes drawn must equal the number of bound renderer keys
        // in the su.ixneren.content. package. This means every such renderer met at least one
        // tile. The drawn set is printed on failure.
        assertEquals(bound.keySet().stream().filter(c -> c.getName().startsWith("su.ixneren.content.")).count(), drawn.size(), drawn.toString());

        // The second altar sits at z = 8, clear of the row along z = 0.
        world.func_147465_d(0, 64, 8, (Block) Block.field_149771_c.func_82594_a("metacontent:dragon_altar"), 0, 3);
        TileDragonAltar altar = (TileDragonAltar) world.clientWorld.func_147438_o(0, 64, 8);
        altar.setCooldown();
        // Recorded strings are cleared first, so only this draw's text is searched.
        Minecraft.func_71410_x().field_71466_p.clearDrawnStrings();
        TileEntityRendererDispatcher.field_147556_a.func_147549_a(altar, 0, 0, 0, 0.5F);
        // Two endings are accepted, differing by one in the last digit. This way the check does
        // not depend on exact timing between setCooldown and the draw.
        assertTrue(Minecraft.func_71410_x().field_71466_p.getDrawnStrings().stream().anyMatch(t -> t.endsWith("§d0:29") || t.endsWith("§d0:30")));
    }
}
