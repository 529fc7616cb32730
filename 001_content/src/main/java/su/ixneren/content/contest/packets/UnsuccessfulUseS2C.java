/*
 * Server-to-client notice that using an item failed. On arrival, the client queues a notification
 * whose title includes the item's display name, shown with a scale-in and slide-up animation.
 */
package su.ixneren.content.contest.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import su.ixneren.lib.api.notify.MetaNotify;
import su.ixneren.lib.api.notify.TypeNotifyAnimation;

@Value @ElegantPacket
public class UnsuccessfulUseS2C implements ServerToClientPacket {

    /**
     * When this is null, an empty string fills the name argument of the title.
     */
    ItemStack itemStack;

    @Override
    public void onReceive(Minecraft minecraft) {

        // Runs on the client; the item's display name is the format argument of the title key.
        MetaNotify.of(
            StatCollector.func_74837_a("text.metanotify.unsuccessfulUse.title", itemStack == null ? "" : itemStack.func_82833_r()),
            StatCollector.func_74838_a("text.metanotify.unsuccessfulUse.description"),
            0xFFFFFFFF,
            true
        )
        .setTypeManifestation(TypeNotifyAnimation.SCALE, 200)
        .setTypeDisappearance(TypeNotifyAnimation.TOP, 200)
        .addToQueue();

    }
}
