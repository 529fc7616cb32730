package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * The payload is the block position as three ints, x, y, z, then the modifier.
 */
@SerializerMark(packetClass = {
        TakeResultC2S.class
})
public class TakeResultC2SSerializer implements ISerializer<TakeResultC2S> {
	@Override
	public void serialize(TakeResultC2S obj, ByteBuf acc) {
		serialize_TakeResultC2S_Generic(obj, acc);
	}

	@Override
	public TakeResultC2S unserialize(ByteBuf acc) {
		return unserialize_TakeResultC2S_Generic(acc);
	}

	void serialize_TakeResultC2S_Generic(TakeResultC2S obj, ByteBuf acc) {
		serialize_TakeResultC2S_Concretic(obj, acc);
	}

	TakeResultC2S unserialize_TakeResultC2S_Generic(ByteBuf acc) {
		return unserialize_TakeResultC2S_Concretic(acc);
	}

	void serialize_TakeResultC2S_Concretic(TakeResultC2S obj, ByteBuf acc) {
		serialize_Int_Generic(obj.getX(), acc);
		serialize_Int_Generic(obj.getY(), acc);
		serialize_Int_Generic(obj.getZ(), acc);
		serialize_Int_Generic(obj.getModifier(), acc);
	}

	TakeResultC2S unserialize_TakeResultC2S_Concretic(ByteBuf acc) {
		// Constructor arguments are evaluated left to right, so the reads come back as x, y, z and
		// the modifier in write order.
		TakeResultC2S res = new TakeResultC2S(unserialize_Int_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc));
		return res;
	}


}
