/*
 * Turns a ChangeItemC2S into bytes and back: the public serialize and unserialize each pass
 * through a Generic method to a Concretic one that does the work. The wire layout is the selected
 * item stack, then x, y and z as ints, and the writer and the reader must keep that same order.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = {
        ChangeItemC2S.class
})
public class ChangeItemC2SSerializer implements ISerializer<ChangeItemC2S> {
	@Override
	public void serialize(ChangeItemC2S obj, ByteBuf acc) {
		serialize_ChangeItemC2S_Generic(obj, acc);
	}

	@Override
	public ChangeItemC2S unserialize(ByteBuf acc) {
		return unserialize_ChangeItemC2S_Generic(acc);
	}

	void serialize_ChangeItemC2S_Generic(ChangeItemC2S obj, ByteBuf acc) {
		serialize_ChangeItemC2S_Concretic(obj, acc);
	}

	ChangeItemC2S unserialize_ChangeItemC2S_Generic(ByteBuf acc) {
		return unserialize_ChangeItemC2S_Concretic(acc);
	}

	void serialize_ChangeItemC2S_Concretic(ChangeItemC2S obj, ByteBuf acc) {
		serialize_ItemStack_Generic(obj.getSelected(), acc);
		serialize_Int_Generic(obj.getX(), acc);
		serialize_Int_Generic(obj.getY(), acc);
		serialize_Int_Generic(obj.getZ(), acc);
	}

	ChangeItemC2S unserialize_ChangeItemC2S_Concretic(ByteBuf acc) {
		// Java evaluates constructor arguments left to right, so the stack is read first and then
		// x, y, z, matching the write order.
		ChangeItemC2S res = new ChangeItemC2S(unserialize_ItemStack_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc));
		return res;
	}


}
