// Stand-in for Minecraft 1.7.10's NBTTagFloat: a float value tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase.NBTPrimitive {

    public NBTTagFloat(float data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeFloat(data.floatValue());
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        tracker.func_152450_a(32);
        data = in.readFloat();
    }

    public byte func_74732_a() {
        return 5;
    }

    public NBTBase func_74737_b() {
        return new NBTTagFloat(data.floatValue());
    }

    public String toString() {
        return data + "f";
    }
}
