// Stand-in for Minecraft 1.7.10's CompressedStreamTools: reads/writes a root NBT tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {

    public static NBTTagCompound func_152456_a(DataInput in, NBTSizeTracker tracker) throws IOException {
        byte type = in.readByte();
        if (type == 0) {
            throw new IOException("Root tag must be a named compound tag");
        }
        in.readUTF();
        NBTBase tag = NBTBase.func_150284_a(type);
        if (tag == null) {
            throw new IOException("Unknown NBT tag type " + type);
        }
        // An IOException from reading the tag's body is thrown as it is in this stub, unlike
        // Minecraft, which wraps it in a crash report and throws a ReportedException.
        tag.func_152446_a(in, 0, tracker);
        if (tag instanceof NBTTagCompound) {
            return (NBTTagCompound) tag;
        }
        throw new IOException("Root tag must be a named compound tag");
    }

    public static void func_150663_a(NBTBase tag, DataOutput out) throws IOException {
        out.writeByte(tag.func_74732_a());
        if (tag.func_74732_a() != 0) {
            out.writeUTF("");
            tag.func_74734_a(out);
        }
    }
}
