/*
 * Turns CupUsePacket into bytes and back for the networking library. serialize and unserialize
 * each pass through a generic step into a concrete step. The packet has no fields, so nothing is
 * written, and reading just creates a new instance without consuming any bytes.
 */
package su.ixneren.content.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CupUsePacket.class)
public class CupUsePacketSerializer implements ISerializer<CupUsePacket> {

    @Override
    public void serialize(CupUsePacket value, ByteBuf acc) {
        serialize_CupUsePacket_Generic(value, acc);
    }

    @Override
    public CupUsePacket unserialize(ByteBuf buf) {
        return unserialize_CupUsePacket_Generic(buf);
    }

    void serialize_CupUsePacket_Generic(CupUsePacket value, ByteBuf acc) {
        serialize_CupUsePacket_Concretic(value, acc);
    }

    CupUsePacket unserialize_CupUsePacket_Generic(ByteBuf buf) {
        return unserialize_CupUsePacket_Concretic(buf);
    }

    /**
     * Empty body: zero bytes go on the wire, so the reading side must also consume zero bytes to
     * keep the buffer aligned.
     */
    void serialize_CupUsePacket_Concretic(CupUsePacket value, ByteBuf acc) {
    }

    CupUsePacket unserialize_CupUsePacket_Concretic(ByteBuf buf) {

        CupUsePacket value = new CupUsePacket();
        return value;

    }



}
