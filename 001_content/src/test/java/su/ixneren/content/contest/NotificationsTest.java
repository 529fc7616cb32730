/*
 * Checks that three server-to-client packets sent to one player leave matching title and
 * description pairs in the client notification queue, in send order. The score from the success
 * packet and the item's display name from the failure packet appear inside the expected text.
 */
package su.ixneren.content.contest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cpw.mods.fml.relauncher.Side;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.common.network.CupUsePacket;
import su.ixneren.content.contest.packets.SuccessfulUseS2C;
import su.ixneren.content.contest.packets.UnsuccessfulUseS2C;
import su.ixneren.lib.api.notify.MetaNotify;

class NotificationsTest {
    /**
     * JUnit fills this static directory once for the whole class, and the started game keeps its
     * files there.
     */
    @TempDir
    static Path dir;

    /** C21: cup use, successful and unsuccessful use sent to the player queue their translated notifications on the client. */
    @Test
    void notifications() {
        EntityPlayerMP player = MinecraftServer.start(Side.CLIENT, dir.toFile()).players.get(0);
        ItemStack stack = new ItemStack(Items.field_151045_i);
        // Clearing first keeps notifications queued during startup or by earlier tests out of the
        // compared list.
        MetaNotify.getQueue().clear();
        new CupUsePacket().sendToPlayer(player);
        new SuccessfulUseS2C(25).sendToPlayer(player);
        new UnsuccessfulUseS2C(stack).sendToPlayer(player);
        // Arrays.asList is used for the first pair because its description is expected to be null,
        // which List.of would reject.
        assertEquals(List.of(
                Arrays.asList("§eПоздравляю с активацией §6ЛЕГЕНДАРНОГО КУБКА§e!", null),
                List.of("§aПредмет засчитан! §e+25 очков", "§7Очки добавлены в топ конкурса"),
                List.of("§cПредмет не засчитан: " + stack.func_82833_r(), "§7Этот предмет не принёс очков")),
                MetaNotify.getQueue().stream().map(n -> Arrays.asList(n.getTitle(), n.getDescription())).collect(Collectors.toList()));
    }
}
