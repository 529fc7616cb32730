package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * Wire layout: NBT compound, then x, y, z and the modifier as ints.
 */
@SerializerMark(packetClass = {
        ClickInputItemC2S.class
})
public class ClickInputItemC2SSerializer implements ISerializer<ClickInputItemC2S> {
	@Override
	public void serialize(ClickInputItemC2S obj, ByteBuf acc) {
		serialize_ClickInputItemC2S_Generic(obj, acc);
	}

	@Override
	public ClickInputItemC2S unserialize(ByteBuf acc) {
		return unserialize_ClickInputItemC2S_Generic(acc);
	}

	void serialize_ClickInputItemC2S_Generic(ClickInputItemC2S obj, ByteBuf acc) {
		serialize_ClickInputItemC2S_Concretic(obj, acc);
	}

	ClickInputItemC2S unserialize_ClickInputItemC2S_Generic(ByteBuf acc) {
		return unserialize_ClickInputItemC2S_Concretic(acc);
	}

	// The write order here must match the read order in unserialize_ClickInputItemC2S_Concretic,
	// or the coordinates are read from the wrong bytes.
	void serialize_ClickInputItemC2S_Concretic(ClickInputItemC2S obj, ByteBuf acc) {
		serialize_NBTTagCompound_Generic(obj.getNbtInput(), acc);
		serialize_Int_Generic(obj.getX(), acc);
		serialize_Int_Generic(obj.getY(), acc);
		serialize_Int_Generic(obj.getZ(), acc);
		serialize_Int_Generic(obj.getModifier(), acc);
	}

	ClickInputItemC2S unserialize_ClickInputItemC2S_Concretic(ByteBuf acc) {
		// Constructor arguments are evaluated left to right, so the NBT is read first and then the
		// four ints, matching the write.
		ClickInputItemC2S res = new ClickInputItemC2S(unserialize_NBTTagCompound_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc));
		return res;
	}


}
