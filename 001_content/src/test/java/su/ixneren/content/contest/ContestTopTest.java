/*
 * Tests the contest top board: the client command "/contesttop", the packets its edits send, and
 * the board's client-side drawing and scrolling. One client-side start places a CONTEST_TOP block
 * at (0, 65, 2), and every test uses it on both the server and client worlds. look() moves the
 * client player to (0.5, 64, z) with a yaw, so the board is or is not in view. chat() runs one
 * command line and returns the chat text it produced, and last() returns that text's final line.
 * Static show flags, the board's bilateral state and PacketTransport.sent persist across tests, so
 * each test resets the ones it relies on.
 */
package su.ixneren.content.contest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.PacketTransport;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Mouse;

import su.ixneren.content.contest.block.BlockContestTop;
import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.mongo.data.RewardContestData;
import su.ixneren.content.contest.packets.top.*;
import su.ixneren.content.contest.render.TileRenderContestTop;
import su.ixneren.content.contest.tile.TileContestTop;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.utils.ContestUtils;
import su.ixneren.content.contest.utils.TableRenderUtils;
import su.ixneren.lib.utils.ChatIcon;

class ContestTopTest {
    @TempDir
    static Path dir;
    static MinecraftServer server;
    static Minecraft mc;

    @BeforeAll
    static void start() {
        server = MinecraftServer.start(Side.CLIENT, dir.toFile());
        mc = Minecraft.func_71410_x();
        server.world.func_147465_d(0, 65, 2, ContestRegistry.CONTEST_TOP, 0, 3);
    }

    static void look(double z, float yaw) {
        // Pitch stays 0. With yaw 0 at z 0.5 the player faces the board at z 2, and with yaw 180
        // the player faces away.
        mc.field_71439_g.func_70012_b(0.5, 64, z, yaw, 0);
    }

    static List<String> chat(String line) {
        // Chat is cleared first, so only this command's replies are returned.
        mc.field_71439_g.chatMessages.clear();
        ClientCommandHandler.instance.runAsPlayer(line);
        return mc.field_71439_g.chatMessages.stream().map(m -> m.func_150260_c()).collect(Collectors.toList());
    }

    static String last(String line) {
        List<String> answers = chat(line);
        return answers.get(answers.size() - 1);
    }

    /**
     * The order of these values matches the expected list at the end of command().
     */
    static List<Object> values(TileContestTop t) {
        return List.of(t.getXRotation(), t.getYRotation(), t.getZRotation(), t.getXOffset(), t.getYOffset(), t.getZOffset(), t.getScale(), t.isBilateral(), t.getHoverDistance());
    }

    /** C19: help lists by sort, block/boxes toggle, the edits reach the server tile and then the client tile. */
    @Test
    void command() {
        List<String> help = chat("/contesttop help");
        // The help header is skipped, and each later line's fourth space-separated word is taken
        // as its trigger. Entries 1 and 2 must be "block" and "boxes" in either order. The rest
        // must appear in exactly the listed order.
        List<String> triggers = help.stream().skip(1).map(s -> s.split(" ")[3]).collect(Collectors.toList());
        assertEquals(Set.of("block", "boxes"), Set.copyOf(triggers.subList(1, 3)));
        triggers.removeAll(Set.of("block", "boxes"));
        assertEquals(List.of("help", "rotation", "shift", "scale", "bilateral", "hoverDistance", "rewardReload"), triggers);
        // An unknown subcommand prints the same help as "help".
        assertEquals(help, chat("/contesttop nope"));

        // Each flag is first set so that the first command is a no-op and the second flips it.
        BlockContestTop.SHOW_CONTEST_BLOCK_TOP = false;
        assertTrue(last("/contesttop block hide").endsWith("Блоки уже скрыты"));
        assertTrue(last("/contesttop block show").endsWith("Блоки показаны") && BlockContestTop.SHOW_CONTEST_BLOCK_TOP);
        TileRenderContestTop.SHOW_BOXES = true;
        assertTrue(last("/contesttop boxes show").endsWith("Хитбоксы уже показаны"));
        assertTrue(last("/contesttop boxes hide").endsWith("Хитбоксы скрыты") && !TileRenderContestTop.SHOW_BOXES);

        // The server tile is set to not bilateral and func_147471_g is called at its position, so
        // "bilateral true" is a real change. The sent list is cleared so only these six commands'
        // packets are counted.
        look(0.5, 0);
        ((TileContestTop) server.world.func_147438_o(0, 65, 2)).setBilateral(false);
        server.world.func_147471_g(0, 65, 2);
        PacketTransport.sent.clear();
        for (String line : List.of("rotation 10 20 30", "shift 1 2 3", "scale 2", "bilateral true", "hoverDistance 7", "rewardReload")) {
            // Each successful edit prints nothing. After every line the server and client tiles
            // already agree, so each change reached both sides before the next one.
            assertTrue(chat("/contesttop " + line).isEmpty());
            assertEquals(values((TileContestTop) server.world.func_147438_o(0, 65, 2)), values((TileContestTop) mc.field_71441_e.func_147438_o(0, 65, 2)));
        }
        // Each command sends one packet of its own class, in command order.
        assertEquals(List.of(SetRotationC2S.class, SetOffsetC2S.class, SetScaleC2S.class, SetBilateralRenderC2S.class, SetHoverDistanceC2S.class, UpdateRewardsC2S.class),
                PacketTransport.sent.stream().map(Object::getClass).collect(Collectors.toList()));
        // Rotations come back as floats; offsets, scale and hover distance come back as doubles.
        assertEquals(List.of(10f, 20f, 30f, 1d, 2d, 3d, 2d, true, 7d), values((TileContestTop) server.world.func_147438_o(0, 65, 2)));
    }

    /** C19: edits need a looked-at board within 5 blocks; unchanged bilateral and bad arguments are answered, nothing sent. */
    @Test
    void commandRefusals() {
        // The flag and the bilateral state are reset because the previous test may have left
        // bilateral true.
        BlockContestTop.SHOW_CONTEST_BLOCK_TOP = true;
        ((TileContestTop) server.world.func_147438_o(0, 65, 2)).setBilateral(false);
        server.world.func_147471_g(0, 65, 2);
        PacketTransport.sent.clear();
        look(0.5, 180);
        // Facing away from the board, the edit is refused with this exact line.
        assertEquals("§7[§aContestTop§7] §e§cНужно смотреть на блок топа!", last("/contesttop scale 2"));
        // From z -2.5 facing the board, the player is in reach. Each following line is refused for
        // its own reason: bilateral is already false, a value is not a number, the argument count
        // is wrong, or the argument's case does not match.
        look(-2.5, 0);
        assertTrue(last("/contesttop bilateral false").endsWith("Зеркальный рендер уже выключен"));
        assertTrue(last("/contesttop scale big").endsWith("§cНеверный формат числа"));
        assertTrue(last("/contesttop rotation 1 2").endsWith("§cНеверное количество аргументов"));
        assertTrue(last("/contesttop block Show").endsWith("§cНеверный тип аргумента"));
        // None of the refused commands sent a packet.
        assertTrue(PacketTransport.sent.isEmpty());
    }

    /** C20: the data packet fills the board; it draws names and reward titles, the wheel over it scrolls, an empty cell stays blank; unload clears recipe items. */
    @Test
    void board() {
        // The tag starts from a default tile's NBT, so only the keys set below differ.
        NBTTagCompound tag = new TileContestTop().writeDataToNBT(new NBTTagCompound());
        tag.func_74780_a("hoverDistance", 4);
        tag.func_74757_a("bilateral", true);
        NBTTagList top = new NBTTagList();
        for (String name : List.of("Alice", "Player", "Bob")) {
            NBTTagCompound row = new NBTTagCompound();
            row.func_74778_a("u", name);
            // Each score is 100 minus the rows already in the list: Alice 100, Player 99, Bob 98.
            row.func_74768_a("s", 100 - top.func_74745_c());
            top.func_74742_a(row);
        }
        tag.func_74782_a("top", top);
        NBTTagList rewards = new NBTTagList();
        // The reward title "*GOLD* 500" is later expected drawn with ChatIcon.GOLD in place of the
        // *GOLD* token.
        rewards.func_74742_a(new RewardContestData(1, 2, "*GOLD* 500").toNBT(new NBTTagCompound()));
        tag.func_74782_a("rewards", rewards);
        TileContestTop tile = (TileContestTop) mc.field_71441_e.func_147438_o(0, 65, 2);
        // The packet goes straight to onDataPacket with a null network argument, and that call
        // fills the static ContestUtils tables.
        tile.onDataPacket(null, new S35PacketUpdateTileEntity(0, 65, 2, 1, tag));
        // The row whose name matches the client player gets a marked suffix, and YOUR_POSITION is
        // that row's index in the list, 1.
        assertEquals(List.of(List.of("1", "Alice", "100"), List.of("2", "Player §e(вы)", "99"), List.of("3", "Bob", "98")), ContestUtils.CLIENT_TOP);
        assertEquals(List.of(1, "Player §e(вы)"), List.of(ContestUtils.YOUR_POSITION, ContestUtils.YOUR_TOP.get(1)));
        // The hover distance comes from the tag, while offset 0.5 and scale 1 are the default
        // tile's values.
        assertEquals(List.of(4d, 0.5d, 1d), List.of(tile.getHoverDistance(), tile.getXOffset(), tile.getScale()));

        Mouse.reset();
        look(0.5, 0);
        mc.field_71460_t.func_78480_b(1f);
        List<String> drawn = mc.field_71466_p.getDrawnStrings();
        assertTrue(drawn.containsAll(List.of("§61", "§fAlice", "§b100", "§6" + ChatIcon.GOLD + " 500", "§fBob", "§74")));
        // The counts are exact: Alice is drawn twice and the player's row four times in one frame.
        assertEquals(List.of(2L, 4L), List.of(drawn.stream().filter("§fAlice"::equals).count(), drawn.stream().filter("§fPlayer §e(вы)"::equals).count()));
        // Scrolling while looking at the board must be taken by the board. The next frame then
        // starts at rank 2, and Alice is no longer drawn.
        Mouse.scroll(-1);
        assertTrue(Mouse.next() && ForgeHooksClient.postMouseEvent());
        mc.field_71460_t.func_78480_b(1f);
        drawn = mc.field_71466_p.getDrawnStrings();
        assertTrue(drawn.contains("§62") && !drawn.contains("§fAlice"));
        look(0.5, 180);
        mc.field_71460_t.func_78480_b(1f);
        // Facing away, the same scroll is not taken.
        Mouse.scroll(-1);
        assertFalse(Mouse.next() && ForgeHooksClient.postMouseEvent());
        mc.field_71466_p.clearDrawnStrings();
        // A row rendered with an empty value list draws only a colour code, so the cell stays
        // blank.
        TableRenderUtils.generateTable("", 100, TableRenderUtils.Column.of("", 1)).renderRow(0, 0, List.of());
        assertEquals(List.of("§f"), mc.field_71466_p.getDrawnStrings());

        // A recipe with no ingredients or stages is enough to test the cached client EntityItem.
        // Repeated calls return one instance, and a WorldEvent.Unload on the client world drops it
        // so the next call builds a new one.
        WBRecipe recipe = new WBRecipe(new ItemStack(Items.field_151045_i), new IIngredient[0], new WBRecipe.Stage[0]);
        RecipeManager.getInstance().wbRecipes.recipes.add(recipe);
        EntityItem cached = recipe.getClientEntityItem(mc.field_71441_e);
        assertSame(cached, recipe.getClientEntityItem(mc.field_71441_e));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(mc.field_71441_e));
        assertNotSame(cached, recipe.getClientEntityItem(mc.field_71441_e));
    }
}
