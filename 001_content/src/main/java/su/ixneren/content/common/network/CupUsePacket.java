/*
 * Server-to-client message with no payload; when it arrives, the client queues an on-screen
 * notification. The provider and serializer in this package register it and turn it into bytes.
 */
package su.ixneren.content.common.network;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import su.ixneren.lib.api.notify.MetaNotify;
import su.ixneren.lib.api.notify.TypeNotifyAnimation;

@ElegantPacket
public class CupUsePacket implements ServerToClientPacket {

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft mc) {

        // Builds a notice using section-sign color codes, fades it in by scaling over 200 and out
        // toward the top over 200, then adds it to a queue rather than showing it at once.
        MetaNotify.of("§eПоздравляю с активацией §6ЛЕГЕНДАРНОГО КУБКА§e!", (String) null, -1, true)
            .setTypeManifestation(TypeNotifyAnimation.SCALE, 200)
            .setTypeDisappearance(TypeNotifyAnimation.TOP, 200)
            .addToQueue();

    }

}
