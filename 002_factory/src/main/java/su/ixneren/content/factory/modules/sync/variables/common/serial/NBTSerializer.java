/*
 * Serializes NBT tags for one-nio by wrapping them in a byte array. write encodes the tag through
 * CompressedStreamTools into an in-memory buffer and writes that buffer as a single object. read
 * takes the array back and decodes it with a size tracker. Both sides must agree on this
 * single-array framing.
 */
package su.ixneren.content.factory.modules.sync.variables.common.serial;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTSizeTracker;

import one.nio.serial.DataStream;
import one.nio.serial.metalabs.MetaLightSerializer;

public class NBTSerializer extends MetaLightSerializer<NBTBase> {

    public static final NBTSerializer INSTANCE = new NBTSerializer();

    public NBTSerializer() {
        super(NBTBase.class);
    }

    /**
     * Both streams are closed by try-with-resources once the buffer's bytes have been copied out
     * by toByteArray.
     */
    @Override
    public void write(NBTBase nbtBase, ObjectOutput out) throws IOException {
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream)) {
            CompressedStreamTools.func_150663_a(nbtBase, dataOutputStream);
            out.writeObject(byteArrayOutputStream.toByteArray());
        }
    }

    /**
     * The next object in the stream must be a byte[] written by write, or the cast throws
     * ClassCastException.
     */
    @Override
    public NBTBase read(DataStream dataStream) throws IOException, ClassNotFoundException {
        byte[] bytes = (byte[]) dataStream.readObject();
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
             DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream)) {
            return CompressedStreamTools.func_152456_a(dataInputStream, NBTSizeTracker.field_152451_a);
        }
    }

}
