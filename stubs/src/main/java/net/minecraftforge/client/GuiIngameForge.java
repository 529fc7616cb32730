// Stand-in for Forge 1.7.10's GuiIngameForge: the HUD, which draws nothing itself but posts RenderGameOverlayEvent
// Pre/Post for the whole overlay and for the experience bar, so mods draw their overlays.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

public class GuiIngameForge extends GuiIngame {
    public GuiIngameForge(Minecraft mc) {
        super(mc);
    }

    @Override
    public void func_73830_a(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
        ScaledResolution res = new ScaledResolution(field_73839_d, field_73839_d.field_71443_c, field_73839_d.field_71440_d);
        RenderGameOverlayEvent event = new RenderGameOverlayEvent(partialTicks, res, mouseX, mouseY);
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(event, ElementType.ALL))) return;
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(event, ElementType.EXPERIENCE)))
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(event, ElementType.EXPERIENCE));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(event, ElementType.ALL));
    }
}
