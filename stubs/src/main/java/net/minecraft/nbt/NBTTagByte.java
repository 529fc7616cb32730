// Stand-in for Minecraft 1.7.10's NBTTagByte: a byte value tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase.NBTPrimitive {

    public NBTTagByte(byte data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(data.byteValue());
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        tracker.func_152450_a(8);
        data = in.readByte();
    }

    public byte func_74732_a() {
        return 1;
    }

    public NBTBase func_74737_b() {
        return new NBTTagByte(data.byteValue());
    }

    public String toString() {
        return data + "b";
    }
}
