/*
 * Converts S2CSynchronizeVariable packets to and from a Netty ByteBuf. A packet is written as a
 * field-key byte, an int length followed by that many value bytes, and then x, y and z as ints.
 * For example, key 3 with a 2-byte value takes 1+4+2+12=19 bytes. Reading must follow exactly the
 * same order as writing.
 */
package su.ixneren.content.factory.modules.sync.variables.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CSynchronizeVariable.class)
public class S2CSynchronizeVariableSerializer implements ISerializer<S2CSynchronizeVariable> {

  @Override
  public void serialize(S2CSynchronizeVariable value, ByteBuf acc) {
    serialize_S2CSynchronizeVariable_Generic(value, acc);
  }

  @Override
  public S2CSynchronizeVariable unserialize(ByteBuf buf) {
    return unserialize_S2CSynchronizeVariable_Generic(buf);
  }

  void serialize_ArrayByte_Generic(byte[] value, ByteBuf acc) {
    // The length prefix lets the reader size the array before it reads any elements.
    acc.writeInt(value.length);
    for (byte e : value) {
      serialize_Byte_Generic(e, acc);
    }
  }

  byte[] unserialize_ArrayByte_Generic(ByteBuf buf) {
    int size = buf.readInt();
    // A negative length, or one larger than the bytes still readable, is rejected before anything
    // is allocated, so a corrupt length cannot request a huge array.
    if (size < 0 || size > buf.readableBytes()) {
      throw new IndexOutOfBoundsException("Invalid byte array length: " + size + ", readable: " + buf.readableBytes());
    }
    byte[] value = new byte[size];
    for (int i = 0; i < size; i++) {
      byte e;
      e = unserialize_Byte_Generic(buf);
      value[i] = e;
    }
    return value;
  }

  void serialize_S2CSynchronizeVariable_Generic(S2CSynchronizeVariable value, ByteBuf acc) {
    serialize_S2CSynchronizeVariable_Concretic(value, acc);
  }

  S2CSynchronizeVariable unserialize_S2CSynchronizeVariable_Generic(ByteBuf buf) {
    return unserialize_S2CSynchronizeVariable_Concretic(buf);
  }

  void serialize_S2CSynchronizeVariable_Concretic(S2CSynchronizeVariable value, ByteBuf acc) {
    serialize_Byte_Generic(value.getFieldKey(), acc);
    serialize_ArrayByte_Generic(value.getNewValue(), acc);
    serialize_Int_Generic(value.getX(), acc);
    serialize_Int_Generic(value.getY(), acc);
    serialize_Int_Generic(value.getZ(), acc);
  }

  S2CSynchronizeVariable unserialize_S2CSynchronizeVariable_Concretic(ByteBuf buf) {
    // Java evaluates constructor arguments left to right, so the reads happen in the same order as
    // the writes in the serializer above.
    S2CSynchronizeVariable value =
            new S2CSynchronizeVariable(
                    unserialize_Byte_Generic(buf),
                    unserialize_ArrayByte_Generic(buf),
                    unserialize_Int_Generic(buf),
                    unserialize_Int_Generic(buf),
                    unserialize_Int_Generic(buf)
            );
    return value;
  }
}
