// Stand-in for the ModTweaker2 mod, so that it counts as loaded.
package modtweaker2;

import cpw.mods.fml.common.Mod;

@Mod(modid = "modtweaker2", name = "ModTweaker2", version = "0.9")
public class ModTweaker2 {
}
