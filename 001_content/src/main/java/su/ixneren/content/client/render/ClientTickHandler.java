package su.ixneren.content.client.render;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

/**
 * Client clock for animations: whole ticks counted at the end of each client tick.
 */
public class ClientTickHandler {

    public static int ticksInGame = 0;
    public static float partialTicks = 0;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            ticksInGame++;
        }
    }
}
