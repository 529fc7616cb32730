/*
 * Turns a StartRecipeC2S into bytes and back through Generic and Concretic steps. The payload is
 * only the x, y and z coordinates as three ints, the same layout SpeedBoostC2S uses.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = {
        StartRecipeC2S.class
})
public class StartRecipeC2SSerializer implements ISerializer<StartRecipeC2S> {
	@Override
	public void serialize(StartRecipeC2S obj, ByteBuf acc) {
		serialize_StartRecipeC2S_Generic(obj, acc);
	}

	@Override
	public StartRecipeC2S unserialize(ByteBuf acc) {
		return unserialize_StartRecipeC2S_Generic(acc);
	}

	void serialize_StartRecipeC2S_Generic(StartRecipeC2S obj, ByteBuf acc) {
		serialize_StartRecipeC2S_Concretic(obj, acc);
	}

	StartRecipeC2S unserialize_StartRecipeC2S_Generic(ByteBuf acc) {
		return unserialize_StartRecipeC2S_Concretic(acc);
	}

	void serialize_StartRecipeC2S_Concretic(StartRecipeC2S obj, ByteBuf acc) {
		serialize_Int_Generic(obj.getX(), acc);
		serialize_Int_Generic(obj.getY(), acc);
		serialize_Int_Generic(obj.getZ(), acc);
	}

	StartRecipeC2S unserialize_StartRecipeC2S_Concretic(ByteBuf acc) {
		// Constructor arguments are evaluated left to right, so the reads come back as x, y and z
		// in the order they were written.
		StartRecipeC2S res = new StartRecipeC2S(unserialize_Int_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc));
		return res;
	}


}
