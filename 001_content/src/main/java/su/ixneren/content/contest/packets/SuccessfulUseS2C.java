/*
 * Shows a client-side notification when the server sends this packet, carrying a single score. On
 * receipt it builds a MetaNotify with a translated title formatted with the score and a translated
 * description, sets its appear and disappear animations, adds a texture icon under the mod's
 * resource prefix and queues it. Lombok's @Value supplies the getScore getter and the one-int
 * constructor that the matching serializer relies on.
 */
package su.ixneren.content.contest.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.util.StatCollector;

import su.ixneren.content.Reference;
import su.ixneren.lib.api.notify.MetaNotify;
import su.ixneren.lib.api.notify.TypeNotifyAnimation;
import su.ixneren.lib.api.notify.icons.MetaNotifyIconTexture;

@Value @ElegantPacket
public class SuccessfulUseS2C implements ServerToClientPacket {

    int score;

    @Override
    public void onReceive(Minecraft minecraft) {


        // func_74837_a inserts score into the translated title as a format argument, while
        // func_74838_a translates the description with no arguments.
        MetaNotify.of(
            StatCollector.func_74837_a("text.metanotify.successfulUse.title",score),
            StatCollector.func_74838_a("text.metanotify.successfulUse.description"),
            0xFFFFFFFF,
            true
        )
        .setTypeManifestation(TypeNotifyAnimation.SCALE, 200)
        .setTypeDisappearance(TypeNotifyAnimation.TOP, 200)
        .addIcon(MetaNotifyIconTexture.of(Reference.RESOURCE_PREFIX + "textures/icons/violet_heart.png"))
        .addToQueue();

    }
}
