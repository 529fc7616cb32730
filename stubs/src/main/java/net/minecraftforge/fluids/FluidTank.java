// Stand-in for Forge 1.7.10's FluidTank: holds up to a capacity of one fluid; NBT keeps the fluid (or "Empty").
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidTank {

    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(int capacity) {
        this(null, capacity);
    }

    public FluidTank(FluidStack fluid, int capacity) {
        this.fluid = fluid;
        this.capacity = capacity;
    }

    public FluidTank readFromNBT(NBTTagCompound nbt) {
        if (!nbt.func_74764_b("Empty")) {
            fluid = FluidStack.loadFluidStackFromNBT(nbt);
        } else {
            fluid = null;
        }
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        if (fluid != null) {
            fluid.writeToNBT(nbt);
        } else {
            nbt.func_74778_a("Empty", "");
        }
        return nbt;
    }

    public int getCapacity() {
        return capacity;
    }
}
