// Stand-in for Forge 1.7.10's FluidRegistry: fluids by name and id (water and lava registered).
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FluidRegistry {

    private static final Map<String, Fluid> fluids = new HashMap<>();
    private static final List<String> ids = new ArrayList<>();

    public static final Fluid WATER = new Fluid("water");
    public static final Fluid LAVA = new Fluid("lava");

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName())) {
            return false;
        }
        fluids.put(fluid.getName(), fluid);
        ids.add(fluid.getName());
        return true;
    }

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
