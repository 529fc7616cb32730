/*
 * Registers the @Syncable machinery during mod construction and, at the end of each server tick,
 * sends every registered tile or container field whose serialized value has changed. onServerTick
 * walks each world's tiles and each player's open container and hands them to sendChanged.
 * sendChanged serializes each registered field, compares Arrays.hashCode of the bytes with the
 * hash last sent for that object and key in SyncRepository.syncLastSendValue, and sends an
 * S2CSynchronizeVariable to the given players when they differ. The tick handler is only reached
 * after modConstructing has put this object on the FML bus.
 */
package su.ixneren.content.factory.modules.sync.variables.proxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import it.unimi.dsi.fastutil.bytes.Byte2IntMap;
import it.unimi.dsi.fastutil.bytes.Byte2IntOpenHashMap;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectMap;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.SneakyThrows;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.content.factory.api.modules.IModule;
import su.ixneren.content.factory.api.syncVariables.IContainerHasTile;
import su.ixneren.content.factory.modules.sync.variables.common.SyncRepository;
import su.ixneren.content.factory.modules.sync.variables.common.objects.UniversalSerializer;
import su.ixneren.content.factory.modules.sync.variables.common.utils.SyncReflectionUtils;
import su.ixneren.content.factory.modules.sync.variables.network.S2CSynchronizeVariable;

public class ModuleCommonProxy implements IModule {

    @Override
    public void preInit(FMLPreInitializationEvent event) {

    }

    @Override
    public void init(FMLInitializationEvent event) {

    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {

    }

    /**
     * MetaContentFactory loads after every other mod, so its construction comes once the mods are
     * constructed.
     */
    @Override
    public void modConstructing(FMLConstructionEvent event) {
        SyncReflectionUtils.registerSync();
        // Without this registration the @SubscribeEvent tick handler is never called and nothing
        // is synchronized.
        FMLCommonHandler.instance().bus().register(this);
    }

    /**
     * Sends every registered value that changed since it was last sent: tile fields to the players
     * of the tile's world, open container fields to the container's player.
     */
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks fire in a START and an END phase; keeping only END sends each change once
        // per tick, after that tick's updates.
        if (event.phase != TickEvent.Phase.END) return;

        for (World world : MinecraftServer.func_71276_C().field_71305_c) {
            for (Object tile : world.field_147482_g) {
                // Tile classes with no registered fields get null from syncTile and are skipped
                // inside sendChanged; tile values go to every player in that world.
                sendChanged(tile, SyncRepository.syncTile.get(tile.getClass()), (TileEntity) tile, world.field_73010_i);
            }
            for (Object player : world.field_73010_i) {
                Container container = ((EntityPlayerMP) player).field_71070_bA;
                if (container instanceof IContainerHasTile) {
                    // Container values go only to the one player who has it open, and carry the
                    // container's tile position so the client can match its own container.
                    sendChanged(container, SyncRepository.syncContainer.get(container.getClass()),
                        ((IContainerHasTile) container).getContainerTile(), Collections.singletonList(player));
                }
            }
        }
    }

    @SneakyThrows
    private static void sendChanged(Object object, Byte2ObjectMap<Field> fields, TileEntity tile, List<?> players) {
        // A container without a tile is skipped, because the packet needs the tile's coordinates.
        if (fields == null || tile == null) return;

        // One last-sent map per object, created the first time it is seen; since it starts empty,
        // the first tick sends every field of a new tile or container.
        Byte2IntMap lastSent = SyncRepository.syncLastSendValue.computeIfAbsent(object, k -> new Byte2IntOpenHashMap());
        for (Byte2ObjectMap.Entry<Field> entry : fields.byte2ObjectEntrySet()) {
            Object value = entry.getValue().get(object);
            // A null field is sent as EMPTY_BYTES and hashed like any other value.
            byte[] bytes = value != null ? UniversalSerializer.repository.serialize(value) : UniversalSerializer.EMPTY_BYTES;
            int hash = Arrays.hashCode(bytes);
            // containsKey is checked first because a fastutil map's get returns its default 0 for
            // a missing key, which would otherwise match a value whose bytes hash to 0.
            if (lastSent.containsKey(entry.getByteKey()) && lastSent.get(entry.getByteKey()) == hash) continue;

            // The hash is stored before sending, so the value counts as sent for all listed
            // players at once.
            lastSent.put(entry.getByteKey(), hash);
            S2CSynchronizeVariable packet = new S2CSynchronizeVariable(entry.getByteKey(), bytes, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
            for (Object player : players) packet.sendToPlayer((EntityPlayerMP) player);
        }
    }
}
