// Stand-in for Minecraft 1.7.10's NBTTagInt: a int value tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase.NBTPrimitive {

    private int data;

    NBTTagInt() {
    }

    public NBTTagInt(int data) {
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(data);
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        tracker.func_152450_a(32);
        data = in.readInt();
    }

    public byte func_74732_a() {
        return 3;
    }

    public NBTBase func_74737_b() {
        return new NBTTagInt(data);
    }

    public boolean equals(Object o) {
        return super.equals(o) && ((NBTTagInt) o).data == data;
    }

    public int hashCode() {
        return super.hashCode() ^ Double.hashCode(data);
    }

    public String toString() {
        return "" + data + "";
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
