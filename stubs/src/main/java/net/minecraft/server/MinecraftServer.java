// Stand-in for Minecraft 1.7.10's MinecraftServer, the stand-in game's host facade: starts a client (integrated
// server) or a dedicated server, loads the mods, holds the server world, its players and ops, and ticks the game.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Bootstrap;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer {

    private static MinecraftServer field_71309_l;

    public final File gameDir;
    public final Side side;
    public World world;
    // worldServers: the server's worlds (here only world).
    public World[] field_71305_c;
    public final List<EntityPlayerMP> players = new ArrayList<>();
    // Names of the operators (PermissionHandler.isOp reads them).
    public final Set<String> ops = new HashSet<>();

    private MinecraftServer(Side side, File gameDir) {
        this.side = side;
        this.gameDir = gameDir;
    }

    public static MinecraftServer func_71276_C() {
        return field_71309_l;
    }

    public static MinecraftServer start(Side side, File gameDir) {
        FMLCommonHandler.instance().setSide(side);
        Bootstrap.func_151354_b();
        gameDir.mkdirs();
        if (side == Side.CLIENT) {
            Minecraft.createInstance(gameDir);
        }
        MinecraftServer server = new MinecraftServer(side, gameDir);
        field_71309_l = server;
        Loader.instance().loadMods(gameDir);
        server.world = new World(false);
        server.field_71305_c = new World[] {server.world};
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(server.world));
        if (side == Side.CLIENT) {
            Minecraft mc = Minecraft.func_71410_x();
            WorldClient clientWorld = new WorldClient();
            server.world.clientWorld = clientWorld;
            mc.func_71403_a(clientWorld);
            server.addPlayer("Player");
        }
        return server;
    }

    public EntityPlayerMP addPlayer(String name) {
        EntityPlayerMP player = new EntityPlayerMP(this, world, name);
        world.func_72838_d(player);
        players.add(player);
        if (side == Side.CLIENT && Minecraft.func_71410_x().field_71439_g == null) {
            Minecraft mc = Minecraft.func_71410_x();
            EntityClientPlayerMP clientPlayer = new EntityClientPlayerMP(mc, mc.field_71441_e, name);
            // In the game the client player has its own inventory and capabilities, kept in step
            // by packets; here both ends share the same objects, so a change on one side shows on
            // the other at once.
            clientPlayer.field_71071_by = player.field_71071_by;
            clientPlayer.field_71075_bZ = player.field_71075_bZ;
            mc.field_71441_e.func_72838_d(clientPlayer);
            mc.field_71439_g = clientPlayer;
            mc.field_71451_h = clientPlayer;
        }
        return player;
    }

    // One game tick: the server world (between the server tick events), then on a client the client's tick.
    public void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        world.func_72939_s();
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        if (side == Side.CLIENT) {
            Minecraft.func_71410_x().func_71407_l();
        }
    }
}
