// Stand-in for Minecraft 1.7.10's NBTTagShort: a short value tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase.NBTPrimitive {

    private short data;

    NBTTagShort() {
    }

    public NBTTagShort(short data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeShort(data);
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        tracker.func_152450_a(16);
        data = in.readShort();
    }

    public byte func_74732_a() {
        return 2;
    }

    public NBTBase func_74737_b() {
        return new NBTTagShort(data);
    }

    public boolean equals(Object o) {
        return super.equals(o) && ((NBTTagShort) o).data == data;
    }

    public int hashCode() {
        return super.hashCode() ^ Double.hashCode(data);
    }

    public String toString() {
        return "" + data + "s";
    }

    public long func_150291_c() {
        return (long) data;
    }

    public int func_150287_d() {
        return (int) data;
    }

    public short func_150289_e() {
        return (short) data;
    }

    public byte func_150290_f() {
        return (byte) data;
    }

    public double func_150286_g() {
        return data;
    }

    public float func_150288_h() {
        return (float) data;
    }
}
