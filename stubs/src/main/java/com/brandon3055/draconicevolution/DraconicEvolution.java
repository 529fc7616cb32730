// Stand-in for the Draconic Evolution mod, so that it counts as loaded.
package com.brandon3055.draconicevolution;

import cpw.mods.fml.common.Mod;

@Mod(modid = "DraconicEvolution", name = "Draconic Evolution", version = "1.0")
public class DraconicEvolution {
}
