// Stand-in for Minecraft 1.7.10's NBTTagDouble: a double value tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase.NBTPrimitive {

    public NBTTagDouble(double data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeDouble(data.doubleValue());
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        tracker.func_152450_a(64);
        data = in.readDouble();
    }

    public byte func_74732_a() {
        return 6;
    }

    public NBTBase func_74737_b() {
        return new NBTTagDouble(data.doubleValue());
    }

    public String toString() {
        return data + "d";
    }
}
