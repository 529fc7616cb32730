// Stand-in host part of ElegantNetworking: finds providers and serializers in the Loader's ASM data table and delivers
// a packet in-process (written into a ByteBuf by its serializer, read back by the same serializer, handled on the other side).
package hohserg.elegant.networking.impl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.discovery.ASMDataTable.ASMData;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PacketTransport {
    /** Every packet sent (sendToServer / sendToPlayer), in order: the host's readable network log. */
    public static final List<IByteBufSerializable> sent = new ArrayList<>();

    private static final Map<Class<?>, ISerializer<IByteBufSerializable>> serializers = new HashMap<>();
    private static final Map<Class<?>, String> channels = new HashMap<>();

    public static void sendToServer(ClientToServerPacket packet) {
        ClientToServerPacket received = (ClientToServerPacket) transfer(packet);
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null && !server.players.isEmpty()) {
            received.onReceive(server.players.get(0));
        }
    }

    public static void sendToPlayer(ServerToClientPacket packet, EntityPlayerMP player) {
        ServerToClientPacket received = (ServerToClientPacket) transfer(packet);
        // Only a client has a client side, and its own player is the first server player.
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT
                && (server == null || server.players.isEmpty() || server.players.get(0) == player)) {
            received.onReceive(Minecraft.func_71410_x());
        }
    }

    /** The channel (the provider's modid) of a packet class. */
    public static synchronized String channelOf(Class<?> packetClass) {
        return channels.computeIfAbsent(packetClass, c -> {
            for (ASMData data : Loader.instance().getASMDataTable().getAll(PacketProviderMark.class.getName())) {
                IPacketProvider provider = (IPacketProvider) create(data.getClassName(), c);
                if (provider.getPacketClass() == c) {
                    return provider.modid();
                }
            }
            throw new IllegalStateException("No @PacketProviderMark provider for " + c.getName());
        });
    }

    private static IByteBufSerializable transfer(IByteBufSerializable packet) {
        channelOf(packet.getClass());
        ISerializer<IByteBufSerializable> serializer = serializerOf(packet.getClass());
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(packet, buf);
        sent.add(packet);
        return serializer.unserialize(buf);
    }

    @SuppressWarnings("unchecked")
    private static synchronized ISerializer<IByteBufSerializable> serializerOf(Class<?> packetClass) {
        return serializers.computeIfAbsent(packetClass, c -> {
            for (ASMData data : Loader.instance().getASMDataTable().getAll(SerializerMark.class.getName())) {
                Object serializer = create(data.getClassName(), c);
                for (Class<?> marked : serializer.getClass().getAnnotation(SerializerMark.class).packetClass()) {
                    if (marked == c) {
                        return (ISerializer<IByteBufSerializable>) serializer;
                    }
                }
            }
            throw new IllegalStateException("No @SerializerMark serializer for " + c.getName());
        });
    }

    // Loaded beside the packet class, so both come from the same class loader.
    private static Object create(String name, Class<?> packetClass) {
        try {
            return Class.forName(name, true, packetClass.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
