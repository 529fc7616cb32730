/*
 * Encodes SetRotationC2S as three ints for x, y and z followed by three doubles for the x, y and z
 * rotations. The public methods delegate through Generic wrappers to the Concretic pair, which
 * holds the field order and uses helpers inherited from ISerializer.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SetRotationC2S.class)
public class SetRotationC2SSerializer implements ISerializer<SetRotationC2S> {

	 void serialize_SetRotationC2S_Concretic(SetRotationC2S value, ByteBuf acc){
		 serialize_Int_Generic(value.getX(), acc);
		 serialize_Int_Generic(value.getY(), acc);
		 serialize_Int_Generic(value.getZ(), acc);
		 serialize_Double_Generic(value.getXRotation(), acc);
		 serialize_Double_Generic(value.getYRotation(), acc);
		 serialize_Double_Generic(value.getZRotation(), acc);
		 }

	  /**
	   * The constructor arguments are evaluated left to right, so each read takes the value
	   * written in the same position. Moving the yRotation line above xRotation would exchange the
	   * two angles without any error.
	   */
	  SetRotationC2S unserialize_SetRotationC2S_Concretic(ByteBuf buf){
		  SetRotationC2S result =  new SetRotationC2S(
	 	unserialize_Int_Generic(buf),
		unserialize_Int_Generic(buf),
		unserialize_Int_Generic(buf),
		unserialize_Double_Generic(buf),
		unserialize_Double_Generic(buf),
		unserialize_Double_Generic(buf)
		);
		return result;
		}


	@Override
	public void serialize(SetRotationC2S value, ByteBuf acc) {
 		serialize_SetRotationC2S_Generic(value, acc);
	}

	 void serialize_SetRotationC2S_Generic(SetRotationC2S value, ByteBuf acc){
 		serialize_SetRotationC2S_Concretic(value, acc);
	}

	@Override
	public SetRotationC2S unserialize(ByteBuf acc) {
 		return unserialize_SetRotationC2S_Generic(acc);
	}

	 SetRotationC2S unserialize_SetRotationC2S_Generic(ByteBuf acc){
 		return unserialize_SetRotationC2S_Concretic(acc);
	}




}
