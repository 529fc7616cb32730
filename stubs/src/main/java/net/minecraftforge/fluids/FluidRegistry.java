// Stand-in for Forge 1.7.10's FluidRegistry: fluids by name and id; nothing here registers one, so every name is unknown.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FluidRegistry {

    private static final Map<String, Fluid> fluids = new HashMap<>();
    private static final List<String> ids = new ArrayList<>();

    public static Fluid getFluid(String name) {
        return fluids.get(name);
    }

    public static int getFluidID(String name) {
        return ids.indexOf(name);
    }

    public static String getFluidName(int id) {
        return id >= 0 && id < ids.size() ? ids.get(id) : null;
    }
}
