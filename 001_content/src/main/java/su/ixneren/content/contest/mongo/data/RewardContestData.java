/*
 * Reward tier record holding a start position, an end position and a title that may embed *NAME*
 * icon markers. It round-trips through NBT under short keys. It renders its title once into a
 * cached string.
 */
package su.ixneren.content.contest.mongo.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.lib.utils.ChatIcon;

@Data
public class RewardContestData {
    public int startPos, endPos;
    public String title;
    /**
     * transient keeps the rendered title out of serialization. It is filled on the first
     * titleToString call and never reset, so title must hold its final text by then.
     */
    private transient String cacheTitle;

    public RewardContestData(int startPos, int endPos, String title) {
        this.startPos = startPos;
        this.endPos = endPos;
        this.title = title;
    }

    public RewardContestData() {

    }

    // Replaces *ICON_NAME* markers in the title with chat icon characters
    public String titleToString() {
        if (cacheTitle == null) {
            // Example: "Top *CROWN*" captures CROWN. It is replaced by that ChatIcon's string if a
            // constant is named CROWN, otherwise by CROWN without the asterisks.
            Pattern pattern = Pattern.compile("\\*(\\w+)\\*");
            Matcher matcher = pattern.matcher(title);

            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                String replacement = id2charIcon(matcher.group(1));
                matcher.appendReplacement(sb, replacement);
            }
            matcher.appendTail(sb);

            cacheTitle = sb.toString();
        }

        return cacheTitle;
    }

    /**
     * Writes under keys s, e and t, which fromNBT reads back under the same names.
     */
    public NBTTagCompound toNBT(NBTTagCompound tag) {
        tag.func_74768_a("s", startPos);
        tag.func_74768_a("e", endPos);
        tag.func_74778_a("t", title);
        return tag;
    }

    public static RewardContestData fromNBT(NBTTagCompound tag) {
        return new RewardContestData(
            tag.func_74762_e("s"),
            tag.func_74762_e("e"),
            tag.func_74779_i("t")
        );
    }

    /**
     * Linear scan matched by exact, case-sensitive constant name.
     */
    public static String id2charIcon(String id) {
        for (ChatIcon icon : ChatIcon.values()) {
            if (icon.name().equals(id)) return icon.toString();
        }
        return id;
    }

}
