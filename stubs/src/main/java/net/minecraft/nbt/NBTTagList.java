// Stand-in for Minecraft 1.7.10's NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    void func_74734_a(DataOutput out) throws IOException {
        tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
        out.writeByte(tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) {
            tag.func_74734_a(out);
        }
    }

    void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
        if (depth > 512) {
            throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        tracker.func_152450_a(8L);
        tagType = in.readByte();
        int n = in.readInt();
        tagList = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            NBTBase tag = NBTBase.func_150284_a(tagType);
            tag.func_152446_a(in, depth + 1, tracker);
            tagList.add(tag);
        }
    }

    public byte func_74732_a() {
        return 9;
    }

    public void func_74742_a(NBTBase tag) {
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            System.err.println("WARNING: Adding mismatching tag types to tag list");
            return;
        }
        tagList.add(tag);
    }

    public NBTTagCompound func_150305_b(int i) {
        if (i >= 0 && i < tagList.size() && tagList.get(i) instanceof NBTTagCompound) {
            return (NBTTagCompound) tagList.get(i);
        }
        return new NBTTagCompound();
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        NBTTagList other = (NBTTagList) o;
        return tagType == other.tagType && tagList.equals(other.tagList);
    }

    public int hashCode() {
        return super.hashCode() ^ tagList.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) {
            sb.append(i).append(':').append(tagList.get(i)).append(',');
        }
        return sb.append(']').toString();
    }
}
