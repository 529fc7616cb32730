// Stand-in for Forge 1.7.10's Fluid: a named fluid.
package net.minecraftforge.fluids;

public class Fluid {

    protected final String fluidName;

    public Fluid(String fluidName) {
        this.fluidName = fluidName.toLowerCase();
    }

    public final String getName() {
        return fluidName;
    }

    public final int getID() {
        return FluidRegistry.getFluidID(fluidName);
    }
}
