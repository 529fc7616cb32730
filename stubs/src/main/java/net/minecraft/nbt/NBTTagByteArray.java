// Stand-in for Minecraft 1.7.10's NBTTagByteArray: a byte array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {

    private byte[] data;

    public NBTTagByteArray(byte[] data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(data.length);
        out.write(data);
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        int n = in.readInt();
        tracker.func_152450_a(8L * n);
        data = new byte[n];
        in.readFully(data);
    }

    public byte func_74732_a() {
        return 7;
    }

    public byte[] func_150292_c() {
        return data;
    }

    public NBTBase func_74737_b() {
        return new NBTTagByteArray(data.clone());
    }

    public boolean equals(Object o) {
        return super.equals(o) && Arrays.equals(data, ((NBTTagByteArray) o).data);
    }

    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(data);
    }

    public String toString() {
        return "[" + data.length + " bytes]";
    }
}
