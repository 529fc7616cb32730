/*
 * Client-side contest state plus item helpers. readFromNBT fills the static leaderboard and reward
 * lists from a received tag, and getRewardTitle and the YOUR_* fields are then read from that
 * state. The remaining static methods find the contest top tile a player is looking at, and
 * compare or identify item stacks.
 */
package su.ixneren.content.contest.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.contest.mongo.data.RewardContestData;
import su.ixneren.content.contest.tile.TileContestTop;

@UtilityClass
public class ContestUtils {

    /**
     * Holds leaderboard rows as [rank, name, score] strings. These lists are created only inside
     * the Invoke.client block below, so any code that reads them relies on that block having run.
     */
    public static List<List<String>> CLIENT_TOP;
    public static List<RewardContestData> CLIENT_REWARDS;
    public static List<String> YOUR_TOP;
    /**
     * Zero-based index of the local player in CLIENT_TOP, or -1 when the player is absent.
     */
    public static int YOUR_POSITION;

    static {
        Invoke.server(() -> {});
        Invoke.client(() -> {
            CLIENT_TOP = new ArrayList<>();
            CLIENT_REWARDS = new ArrayList<>();
            YOUR_TOP = new ArrayList<>();
            YOUR_POSITION = -1;
        });
    }

    /**
     * Scans the reward ranges in order and returns the first whose inclusive startPos..endPos
     * range holds pos. For example, with ranges 1..3 and 4..10, pos 3 gets the first title; with
     * no match the result is an empty string.
     */
    public static String getRewardTitle(int pos) {
        for (RewardContestData rewardData : CLIENT_REWARDS) {
            if (pos >= rewardData.startPos && pos <= rewardData.endPos) {
                return rewardData.titleToString();
            }
        }
        return "";
    }

    /**
     * Each section is replaced only when its key is present, so a tag that carries just rewards
     * leaves the previous leaderboard untouched.
     */
    public static void readFromNBT(NBTTagCompound tag) {
        if (tag == null) return;
        if (tag.func_74764_b("top")) {
            // Tag type 10 requests a list of compound tags, one per player.
            NBTTagList topTag = tag.func_150295_c("top", 10);
            String thePlayerName = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
            // Fallback row used when the local player is missing from the list: an empty rank, the
            // marked name and a score of 0.
            List<String> your = Arrays.asList("", thePlayerName + " §e(вы)", "0");
            int yourPosition = -1;
            CLIENT_TOP.clear();
            for (int i = 0, j = topTag.func_74745_c(); i < j; i++) {
                NBTTagCompound playerData = topTag.func_150305_b(i);
                String username = playerData.func_74779_i("u");
                // Rows are [rank, name, score], with rank counted from 1 while yourPosition stays
                // the zero-based index.
                List<String> row = Arrays.asList(String.valueOf(i + 1), username, String.valueOf(playerData.func_74762_e("s")));
                // If the name appears more than once, the last match wins for both YOUR_TOP and
                // YOUR_POSITION.
                if (username.equals(thePlayerName)) {
                    row.set(1, row.get(1) + " §e(вы)");
                    your = row;
                    yourPosition = i;
                }
                CLIENT_TOP.add(row);
            }
            YOUR_TOP = your;
            YOUR_POSITION = yourPosition;
        }
        if (tag.func_74764_b("rewards")) {
            NBTTagList rewardsTag = tag.func_150295_c("rewards", 10);
            CLIENT_REWARDS.clear();
            for (int i = 0, j = rewardsTag.func_74745_c(); i < j; i++) {
                NBTTagCompound rewardData = rewardsTag.func_150305_b(i);
                CLIENT_REWARDS.add(RewardContestData.fromNBT(rewardData));
            }
        }
    }

    public static TileContestTop getRayTraceTileContestTop(EntityPlayer player) {
        MovingObjectPosition target = player.func_70614_a(5.0, 1.0F);
        // Only a block hit counts; a miss or any other hit type returns null.
        if (target == null || target.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) {
            return null;
        }
        return getTileContestTop(player.field_70170_p, target.field_72311_b, target.field_72312_c, target.field_72309_d);
    }

    public static TileContestTop getTileContestTop(IBlockAccess world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        return tile instanceof TileContestTop ? (TileContestTop) tile : null;
    }

    /**
     * Stacks are equal when both are null, or when both have the same item and the same
     * func_77960_j value. The value check is skipped when stack1 reports false for both
     * func_77981_g and func_77984_f, and these flags are read from stack1 only.
     */
    public static boolean isStackEqual(ItemStack stack1, ItemStack stack2) {
        return (stack1 == null && stack2 == null) || (stack1 != null && stack2 != null
                && stack1.func_77973_b() == stack2.func_77973_b()
                && ((!stack1.func_77981_g() && !stack1.func_77984_f()) || stack1.func_77960_j() == stack2.func_77960_j()));
    }

    public static boolean isStackEqualStrict(ItemStack stack1, ItemStack stack2) {
        return isStackEqual(stack1, stack2) && ItemStack.func_77970_a(stack1, stack2);
    }

    /**
     * Formats the registry name and the func_77960_j value as name:value, so a name N with value 3
     * gives N:3. A null stack or null item gives null.
     */
    public static String getItemIdentifier(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) return null;
        return String.format("%s:%s",
                Item.field_150901_e.func_148750_c(stack.func_77973_b()), stack.func_77960_j());
    }

}
