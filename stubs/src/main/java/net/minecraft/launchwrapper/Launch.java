// Stand-in for LaunchWrapper's Launch: the blackboard of a player's (obfuscated, SRG-named) runtime and the launch class loader.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {
    public static final Map<String, Object> blackboard = new HashMap<>(Map.of("fml.deobfuscatedEnvironment", false));

    /** Set by whoever starts the game inside a LaunchClassLoader. */
    public static LaunchClassLoader classLoader;
}
