// Stand-in for Minecraft 1.7.10's Minecraft (the client singleton): client world and player, open screen, HUD,
// renderers and settings; its tick fires the client tick events and finds the block the player looks at.
package net.minecraft.client;

import java.io.File;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Timer;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class Minecraft {

    private static Minecraft field_71432_P;

    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final Timer field_71428_T = new Timer(20.0F);
    public WorldClient field_71441_e;
    public EntityClientPlayerMP field_71439_g;
    public EntityLivingBase field_71451_h;
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y = new GameSettings();
    public TextureManager field_71446_o = new TextureManager();
    public FontRenderer field_71466_p;
    public EntityRenderer field_71460_t;
    public GuiIngame field_71456_v;
    public MovingObjectPosition field_71476_x;
    private final SoundHandler field_147127_av = new SoundHandler();

    private Minecraft(File gameDir) {
        this.field_71466_p = new FontRenderer(field_71474_y, new ResourceLocation("textures/font/ascii.png"),
                field_71446_o, false);
        this.field_71460_t = new EntityRenderer(this);
        this.field_71456_v = new GuiIngameForge(this);
    }

    // Host: made by MinecraftServer.start on a client, before the mods load.
    public static Minecraft createInstance(File gameDir) {
        field_71432_P = new Minecraft(gameDir);
        return field_71432_P;
    }

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public SoundHandler func_147118_V() {
        return field_147127_av;
    }

    // displayGuiScreen: closes the old screen and lays the new one out at the scaled display size.
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    // loadWorld: the old client world unloads (WorldEvent.Unload), the new one loads.
    public void func_71403_a(WorldClient world) {
        if (field_71441_e != null) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(field_71441_e));
        }
        field_71441_e = world;
        if (world != null) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        } else {
            field_71439_g = null;
            field_71451_h = null;
        }
    }

    // runTick: the client world ticks between the client tick events; the looked-at block is found (reach 5 in
    // creative, else 4.5).
    public void func_71407_l() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71441_e != null) {
            field_71441_e.func_72939_s();
        }
        if (field_71451_h != null && field_71451_h.field_70170_p != null) {
            double reach = field_71439_g != null && field_71439_g.field_71075_bZ.field_75098_d ? 5.0D : 4.5D;
            field_71476_x = field_71451_h.func_70614_a(reach, 1.0F);
        } else {
            field_71476_x = null;
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
