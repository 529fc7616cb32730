// Stand-in for Minecraft 1.7.10's NBTBase: the base of every NBT tag, with binary reading/writing by type id.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {

    abstract void func_74734_a(DataOutput out) throws IOException;

    abstract void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException;

    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    protected static NBTBase func_150284_a(byte id) {
        switch (id) {
            case 0: return new NBTTagEnd();
            case 1: return new NBTTagByte((byte) 0);
            case 2: return new NBTTagShort((short) 0);
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0);
            case 5: return new NBTTagFloat(0);
            case 6: return new NBTTagDouble(0);
            case 7: return new NBTTagByteArray(new byte[0]);
            case 8: return new NBTTagString("");
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray(new int[0]);
            default: return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a();
    }

    @Override
    public int hashCode() {
        return func_74732_a();
    }

    public abstract static class NBTPrimitive extends NBTBase {
        protected Number data;

        public long func_150291_c() {
            return data.longValue();
        }

        public int func_150287_d() {
            return data.intValue();
        }

        public short func_150289_e() {
            return data.shortValue();
        }

        public byte func_150290_f() {
            return data.byteValue();
        }

        public double func_150286_g() {
            return data.doubleValue();
        }

        public float func_150288_h() {
            return data.floatValue();
        }

        @Override
        public boolean equals(Object o) {
            // Compares boxed values, so unlike the game's float and double tags, which compare
            // with ==, NaN equals NaN here and 0.0 differs from -0.0.
            return super.equals(o) && ((NBTPrimitive) o).data.equals(data);
        }

        @Override
        public int hashCode() {
            return super.hashCode() ^ data.hashCode();
        }
    }
}
