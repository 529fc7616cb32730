// Stand-in for FML 1.7.10's RenderingRegistry: armour texture prefixes, whose index is the armour render id.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RenderingRegistry {
    // The game's own armour prefixes come first, so a mod's first prefix gets id 5.
    private static final List<String> armourPrefixes = new ArrayList<>(Arrays.asList("cloth", "chain", "iron", "diamond", "gold"));

    /** Adds the prefix (or finds it) and returns its render id. */
    public static int addNewArmourRendererPrefix(String prefix) {
        int index = armourPrefixes.indexOf(prefix);
        if (index >= 0) return index;
        armourPrefixes.add(prefix);
        return armourPrefixes.size() - 1;
    }

    /** Host: the armour prefixes by render id. */
    public static List<String> getArmourPrefixes() {
        return new ArrayList<>(armourPrefixes);
    }
}
