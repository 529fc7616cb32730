// Stand-in for Minecraft 1.7.10's NBTTagCompound: named tags with typed setters/getters, binary form, copy, equals.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    /**
     * The game keeps these in a HashMap, so its write and toString order is unspecified; this stub
     * keeps insertion order.
     */
    private Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            if (e.getValue().func_74732_a() != 0) {
                out.writeUTF(e.getKey());
                e.getValue().func_74734_a(out);
            }
        }
        out.writeByte(0);
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        if (depth > 512) {
            throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        tagMap.clear();
        byte type;
        while ((type = in.readByte()) != 0) {
            String key = in.readUTF();
            tracker.func_152450_a(16L * key.length());
            NBTBase tag = NBTBase.func_150284_a(type);
            if (tag == null) {
                throw new IOException("Unknown NBT tag type " + type);
            }
            tag.func_152446_a(in, depth + 1, tracker);
            tagMap.put(key, tag);
        }
    }

    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase tag) {
        tagMap.put(key, tag);
    }

    public void func_74774_a(String key, byte v) {
        tagMap.put(key, new NBTTagByte(v));
    }

    public void func_74777_a(String key, short v) {
        tagMap.put(key, new NBTTagShort(v));
    }

    public void func_74768_a(String key, int v) {
        tagMap.put(key, new NBTTagInt(v));
    }

    public void func_74772_a(String key, long v) {
        tagMap.put(key, new NBTTagLong(v));
    }

    public void func_74776_a(String key, float v) {
        tagMap.put(key, new NBTTagFloat(v));
    }

    public void func_74780_a(String key, double v) {
        tagMap.put(key, new NBTTagDouble(v));
    }

    public void func_74778_a(String key, String v) {
        tagMap.put(key, new NBTTagString(v));
    }

    public void func_74773_a(String key, byte[] v) {
        tagMap.put(key, new NBTTagByteArray(v));
    }

    public void func_74783_a(String key, int[] v) {
        tagMap.put(key, new NBTTagIntArray(v));
    }

    public void func_74757_a(String key, boolean v) {
        func_74774_a(key, (byte) (v ? 1 : 0));
    }

    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    public byte func_150299_b(String key) {
        NBTBase tag = tagMap.get(key);
        return tag != null ? tag.func_74732_a() : 0;
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    // Type 99 matches any number tag.
    public boolean func_150297_b(String key, int type) {
        byte t = func_150299_b(key);
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    private NBTPrimitive number(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : null;
    }

    public byte func_74771_c(String key) {
        NBTPrimitive p = number(key);
        return p == null ? 0 : p.func_150290_f();
    }

    public short func_74765_d(String key) {
        NBTPrimitive p = number(key);
        return p == null ? 0 : p.func_150289_e();
    }

    public int func_74762_e(String key) {
        NBTPrimitive p = number(key);
        return p == null ? 0 : p.func_150287_d();
    }

    public long func_74763_f(String key) {
        NBTPrimitive p = number(key);
        return p == null ? 0L : p.func_150291_c();
    }

    public float func_74760_g(String key) {
        NBTPrimitive p = number(key);
        return p == null ? 0F : p.func_150288_h();
    }

    public double func_74769_h(String key) {
        NBTPrimitive p = number(key);
        return p == null ? 0D : p.func_150286_g();
    }

    public String func_74779_i(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    /**
     * Where the key holds a tag of another type, the game throws a crash-report exception here and
     * in the int array and compound getters below; this stub returns an empty value instead.
     */
    public byte[] func_74770_j(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagByteArray ? ((NBTTagByteArray) tag).func_150292_c() : new byte[0];
    }

    public int[] func_74759_k(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).func_150302_c() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    public boolean equals(Object o) {
        return super.equals(o) && tagMap.equals(((NBTTagCompound) o).tagMap);
    }

    public int hashCode() {
        return super.hashCode() ^ tagMap.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            sb.append(e.getKey()).append(':').append(e.getValue()).append(',');
        }
        return sb.append('}').toString();
    }
}
