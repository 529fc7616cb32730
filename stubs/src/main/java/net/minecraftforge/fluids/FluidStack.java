// Stand-in for Forge 1.7.10's FluidStack: an amount of a fluid with an optional tag, in NBT by fluid name.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {

    public int fluidID;
    public int amount;
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        this.fluidID = fluid.getID();
        this.amount = amount;
    }

    public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
        if (nbt == null) {
            return null;
        }
        String name = nbt.func_74779_i("FluidName");
        // FluidRegistry here holds no fluids, so every tag returns null here, while Forge loads
        // any registered fluid.
        if (FluidRegistry.getFluid(name) == null) {
            return null;
        }
        FluidStack stack = new FluidStack(FluidRegistry.getFluid(name), nbt.func_74762_e("Amount"));
        if (nbt.func_74764_b("Tag")) {
            stack.tag = nbt.func_74775_l("Tag");
        }
        return stack;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("FluidName", FluidRegistry.getFluidName(fluidID));
        nbt.func_74768_a("Amount", amount);
        if (tag != null) {
            nbt.func_74782_a("Tag", tag);
        }
        return nbt;
    }
}
