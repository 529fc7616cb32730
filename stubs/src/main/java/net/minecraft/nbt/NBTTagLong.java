// Stand-in for Minecraft 1.7.10's NBTTagLong: a long value tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase.NBTPrimitive {

    public NBTTagLong(long data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeLong(data.longValue());
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        tracker.func_152450_a(64);
        data = in.readLong();
    }

    public byte func_74732_a() {
        return 4;
    }

    public NBTBase func_74737_b() {
        return new NBTTagLong(data.longValue());
    }

    public String toString() {
        return data + "L";
    }
}
