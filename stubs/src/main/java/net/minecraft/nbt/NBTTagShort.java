// Stand-in for Minecraft 1.7.10's NBTTagShort: a short value tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase.NBTPrimitive {

    public NBTTagShort(short data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeShort(data.shortValue());
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        tracker.func_152450_a(16);
        data = in.readShort();
    }

    public byte func_74732_a() {
        return 2;
    }

    public NBTBase func_74737_b() {
        return new NBTTagShort(data.shortValue());
    }

    public String toString() {
        return data + "s";
    }
}
