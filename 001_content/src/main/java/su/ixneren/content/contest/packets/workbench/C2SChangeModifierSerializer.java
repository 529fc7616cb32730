/*
 * Carries a C2SChangeModifier packet's block position across the network. serialize writes x, y
 * and z in that order, and unserialize reads them back in the same order into a new packet. Each
 * public method only delegates to its Generic step, which hands off to its Concretic step.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = {
        C2SChangeModifier.class
})
public class C2SChangeModifierSerializer implements ISerializer<C2SChangeModifier> {
	@Override
	public void serialize(C2SChangeModifier obj, ByteBuf acc) {
		serialize_C2SChangeModifier_Generic(obj, acc);
	}

	@Override
	public C2SChangeModifier unserialize(ByteBuf acc) {
		return unserialize_C2SChangeModifier_Generic(acc);
	}

	void serialize_C2SChangeModifier_Generic(C2SChangeModifier obj, ByteBuf acc) {
		serialize_C2SChangeModifier_Concretic(obj, acc);
	}

	C2SChangeModifier unserialize_C2SChangeModifier_Generic(ByteBuf acc) {
		return unserialize_C2SChangeModifier_Concretic(acc);
	}

	void serialize_C2SChangeModifier_Concretic(C2SChangeModifier obj, ByteBuf acc) {
		serialize_Int_Generic(obj.getX(), acc);
		serialize_Int_Generic(obj.getY(), acc);
		serialize_Int_Generic(obj.getZ(), acc);
	}

	C2SChangeModifier unserialize_C2SChangeModifier_Concretic(ByteBuf acc) {
		// Java evaluates constructor arguments left to right, so the three reads fill x, y and z
		// in the order serialize wrote them. Reordering either side would swap coordinates.
		C2SChangeModifier res = new C2SChangeModifier(unserialize_Int_Generic(acc), unserialize_Int_Generic(acc), unserialize_Int_Generic(acc));
		return res;
	}


}
