// Stand-in for the MineTweaker3 mod, so that it counts as loaded.
package minetweaker.mc1710;

import cpw.mods.fml.common.Mod;

@Mod(modid = "MineTweaker3", name = "MineTweaker 3", version = "3.0")
public class MineTweakerMod {
}
