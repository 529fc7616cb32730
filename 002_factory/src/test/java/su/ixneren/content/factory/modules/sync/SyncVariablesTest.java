/*
 * Tests that @Syncable tile and container fields reach the client within one server tick. A
 * client-side game is started, a block with a Tile is placed, and the server and client Tile
 * objects at the same position are compared after each server.tick(). The Box container checks
 * container sync through IContainerHasTile. Keys 0 to 2 are registered by hand in Tile.register,
 * the Box field included.
 */
package su.ixneren.content.factory.modules.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.PacketTransport;

import java.nio.file.Path;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.factory.api.syncVariables.IContainerHasTile;
import su.ixneren.content.factory.api.syncVariables.RegisterSyncable;
import su.ixneren.content.factory.api.syncVariables.Syncable;
import su.ixneren.content.factory.modules.sync.variables.common.SyncRepository;
import su.ixneren.content.factory.modules.sync.variables.common.objects.SyncType;

/** F4: @Syncable tile and container fields reach the client. */
class SyncVariablesTest {
    public static class Tile extends TileEntity {
        @Syncable(SyncType.TILE) public int energy;
        @Syncable(SyncType.TILE) public ItemStack stack;

        @RegisterSyncable
        public static void register() throws Exception {
            // Each byte key travels in the packet as fieldKey and is how the client finds which
            // field to set.
            SyncRepository.register(Tile.class, Tile.class.getField("energy"), (byte) 0);
            SyncRepository.register(Tile.class, Tile.class.getField("stack"), (byte) 1);
            // Box's field is registered here because only this method carries @RegisterSyncable;
            // key 2 keeps it apart from the tile's keys 0 and 1.
            SyncRepository.register(Box.class, Box.class.getField("progress"), (byte) 2);
        }
    }

    public static class Box extends Container implements IContainerHasTile {
        @Syncable(SyncType.CONTAINER) public String progress;
        final TileEntity tile;

        Box(TileEntity tile) {
            this.tile = tile;
        }

        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }

        @SuppressWarnings("unchecked")
        public <T extends TileEntity> T getContainerTile() {
            return (T) tile;
        }
    }

    @Test
    void changedValuesReachTheClientOnTheNextTick(@TempDir Path dir) {
        MinecraftServer server = MinecraftServer.start(Side.CLIENT, dir.toFile());
        Minecraft mc = Minecraft.func_71410_x();
        server.world.func_147465_d(1, 64, 2, new BlockContainer(Material.field_151576_e) {
            public TileEntity func_149915_a(World world, int meta) {
                return new Tile();
            }
        }, 0, 3);
        Tile tile = (Tile) server.world.func_147438_o(1, 64, 2);
        // A separate client-side Tile at the same coordinates; the packet's x, y and z select it.
        Tile clientTile = (Tile) mc.field_71441_e.func_147438_o(1, 64, 2);

        tile.energy = 250;
        tile.stack = new ItemStack(Items.field_151045_i, 3);
        server.tick();
        assertEquals(250, clientTile.energy);
        assertSame(Items.field_151045_i, clientTile.stack.func_77973_b());
        // Changing the stack in place alters its serialized bytes, so the next tick resends it
        // even though the field still holds the same object.
        tile.stack.field_77994_a = 5;
        server.tick();
        assertEquals(5, clientTile.stack.field_77994_a);
        // A tick with nothing changed must send no packet, since every stored hash still matches.
        int sent = PacketTransport.sent.size();
        server.tick();
        assertEquals(sent, PacketTransport.sent.size());

        Box box = new Box(tile);
        // Server and client each get their own Box tied to a tile at the same position, which the
        // client handler requires before it writes container fields.
        server.players.get(0).field_71070_bA = box;
        mc.field_71439_g.field_71070_bA = new Box(clientTile);
        box.progress = "half";
        server.tick();
        assertEquals("half", ((Box) mc.field_71439_g.field_71070_bA).progress);
    }
}
