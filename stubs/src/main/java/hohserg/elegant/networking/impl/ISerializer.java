// Stand-in for ElegantNetworking's ISerializer: writes a packet to a ByteBuf and reads it back; the
// serialize_X_Generic / unserialize_X_Generic members are the building blocks the packet serializers call.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;

public interface ISerializer<T> {
    void serialize(T value, ByteBuf acc);

    T unserialize(ByteBuf buf);

    default void serialize_Boolean_Generic(boolean value, ByteBuf acc) {
        acc.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    default void serialize_Byte_Generic(byte value, ByteBuf acc) {
        acc.writeByte(value);
    }

    default byte unserialize_Byte_Generic(ByteBuf buf) {
        return buf.readByte();
    }

    default void serialize_Int_Generic(int value, ByteBuf acc) {
        acc.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Double_Generic(double value, ByteBuf acc) {
        acc.writeDouble(value);
    }

    default double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    // UTF-8 bytes after an int length.
    default void serialize_String_Generic(String value, ByteBuf acc) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // A presence flag, then the compound as an NBT tag.
    default void serialize_NBTTagCompound_Generic(NBTTagCompound value, ByteBuf acc) {
        acc.writeBoolean(value != null);
        if (value != null) {
            try {
                CompressedStreamTools.func_150663_a(value, new ByteBufOutputStream(acc));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    default NBTTagCompound unserialize_NBTTagCompound_Generic(ByteBuf buf) {
        if (!buf.readBoolean()) {
            return null;
        }
        try {
            return CompressedStreamTools.func_152456_a(new ByteBufInputStream(buf), NBTSizeTracker.field_152451_a);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The stack as its NBT form (null stays null).
    default void serialize_ItemStack_Generic(ItemStack value, ByteBuf acc) {
        serialize_NBTTagCompound_Generic(value == null ? null : value.func_77955_b(new NBTTagCompound()), acc);
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        NBTTagCompound tag = unserialize_NBTTagCompound_Generic(buf);
        return tag == null ? null : ItemStack.func_77949_a(tag);
    }
}
