/*
 * Adapts types that can convert to and from an NBTTagCompound into one-nio serializers. Each
 * instance holds a pair of conversion functions. write turns the object into a compound and writes
 * that compound, and read turns the compound back into an object. Null is carried as a null object
 * on both sides, so the converters never see null. Three shared instances cover item stacks, fluid
 * stacks and fluid tanks.
 */
package su.ixneren.content.factory.modules.sync.variables.common.serial;

import java.io.IOException;
import java.io.ObjectOutput;
import java.util.function.Function;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import one.nio.serial.DataStream;
import one.nio.serial.metalabs.MetaLightSerializer;

public class WithNBTSerializer<T> extends MetaLightSerializer<T> {

    /**
     * Called only with a non-null object. Its result is the compound that is actually written.
     */
    private final Function<T, NBTTagCompound> object2nbt;
    /**
     * Called only with a non-null compound read from the stream.
     */
    private final Function<NBTTagCompound, T> nbt2object;

    public WithNBTSerializer(Class<T> cls, Function<T, NBTTagCompound> object2nbt, Function<NBTTagCompound, T> nbt2object) {
        super(cls);
        this.object2nbt = object2nbt;
        this.nbt2object = nbt2object;
    }

    public static final WithNBTSerializer<ItemStack> ITEM_STACK = new WithNBTSerializer<>(ItemStack.class, stack -> {
        NBTTagCompound nbt = new NBTTagCompound();
        stack.func_77955_b(nbt);
        return nbt;
    }, ItemStack::func_77949_a);

    public static final WithNBTSerializer<FluidStack> FLUID_STACK = new WithNBTSerializer<>(FluidStack.class, stack -> {
        NBTTagCompound nbt = new NBTTagCompound();
        stack.writeToNBT(nbt);
        return nbt;
    }, FluidStack::loadFluidStackFromNBT);

    public static final WithNBTSerializer<FluidTank> FLUID_TANK = new WithNBTSerializer<>(FluidTank.class, tank -> {
        NBTTagCompound nbt = new NBTTagCompound();
        // The capacity is stored under the "capacity" key next to the tank's own data, because
        // read needs it to build the tank before reading the contents.
        nbt.func_74768_a("capacity", tank.getCapacity());
        tank.writeToNBT(nbt);
        return nbt;
    }, nbt -> {
        // The tank is created with the stored capacity before readFromNBT runs. A missing key
        // gives the compound's default for that read.
        FluidTank tank = new FluidTank(nbt.func_74762_e("capacity"));
        tank.readFromNBT(nbt);
        return tank;
    });

    public void write(T t, ObjectOutput out) throws IOException {
        out.writeObject(t != null ? object2nbt.apply(t) : null);
    }

    @Override
    public T read(DataStream dataStream) throws IOException, ClassNotFoundException {
        // The stream object must be an NBTTagCompound or null, matching what write produced.
        NBTTagCompound tag = (NBTTagCompound) dataStream.readObject();
        return tag != null ? nbt2object.apply(tag) : null;
    }

}
