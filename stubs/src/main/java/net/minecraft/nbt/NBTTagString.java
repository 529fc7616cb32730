// Stand-in for Minecraft 1.7.10's NBTTagString: a string tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {

    private String data;

    public NBTTagString(String data) {
        if (data == null) {
            throw new IllegalArgumentException("Empty string not allowed");
        }
        this.data = data;
    }

    void func_74734_a(DataOutput out) throws IOException {
        out.writeUTF(data);
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        data = in.readUTF();
        tracker.func_152450_a(16L * data.length());
    }

    public byte func_74732_a() {
        return 8;
    }

    public String func_150285_a_() {
        return data;
    }

    public NBTBase func_74737_b() {
        return new NBTTagString(data);
    }

    public boolean equals(Object o) {
        return super.equals(o) && data.equals(((NBTTagString) o).data);
    }

    public int hashCode() {
        return super.hashCode() ^ data.hashCode();
    }

    public String toString() {
        return "\"" + data + "\"";
    }
}
