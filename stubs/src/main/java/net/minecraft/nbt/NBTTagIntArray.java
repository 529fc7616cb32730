// Stand-in for Minecraft 1.7.10's NBTTagIntArray: an int array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {

    private int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (int v : data) {
            out.writeInt(v);
        }
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        int n = in.readInt();
        tracker.func_152450_a(32L * n);
        data = new int[n];
        for (int i = 0; i < n; i++) {
            data[i] = in.readInt();
        }
    }

    public byte func_74732_a() {
        return 11;
    }

    public int[] func_150302_c() {
        return data;
    }

    public NBTBase func_74737_b() {
        return new NBTTagIntArray(data.clone());
    }

    public boolean equals(Object o) {
        return super.equals(o) && Arrays.equals(data, ((NBTTagIntArray) o).data);
    }

    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(data);
    }

    public String toString() {
        // The game prints each value followed by a comma, with no spaces, as [1,2,];
        // Arrays.toString gives [1, 2].
        return Arrays.toString(data);
    }
}
