/*
 * Turns a SpeedBoostC2S into bytes and back through Generic and Concretic steps. The whole payload
 * is the x, y and z coordinates as three ints, written and read in that order.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = {
        SpeedBoostC2S.class
})
public class SpeedBoostC2SSerializer implements ISerializer<SpeedBoostC2S> {
	@Override
	public void serialize(SpeedBoostC2S obj, ByteBuf acc) {
		serialize_SpeedBoostC2S_Generic(obj, acc);
	}

	@Override
	public SpeedBoostC2S unserialize(ByteBuf acc) {
		return unserialize_SpeedBoostC2S_Generic(acc);
	}

	void serialize_SpeedBoostC2S_Generic(SpeedBoostC2S obj, ByteBuf acc) {
		serialize_SpeedBoostC2S_Concretic(obj, acc);
	}

	SpeedBoostC2S unserialize_SpeedBoostC2S_Generic(ByteBuf acc) {
		return unserialize_SpeedBoostC2S_Concretic(acc);
	}

	void serialize_SpeedBoostC2S_Concretic(SpeedBoostC2S obj, ByteBuf acc) {
		serialize_Int_Generic(obj.getX(), acc);
		serialize_Int_Generic(obj.getY(), acc);
		serialize_Int_Generic(obj.getZ(), acc);
	}

	SpeedBoostC2S unserialize_SpeedBoostC2S_Concretic(ByteBuf acc) {
		// Constructor arguments are evaluated left to right, so the three reads come back as x, y
		// and z in their write order.
		SpeedBoostC2S res = new SpeedBoostC2S(unserialize_Int_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc));
		return res;
	}


}
