/*
 * Encodes SetScaleC2S as three ints for x, y and z followed by one double for the scale. The
 * public serialize and unserialize pass through Generic wrappers to the Concretic pair that reads
 * and writes the fields, using helpers inherited from ISerializer.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SetScaleC2S.class)
public class SetScaleC2SSerializer implements ISerializer<SetScaleC2S> {

	 void serialize_SetScaleC2S_Concretic(SetScaleC2S value, ByteBuf acc){
		 serialize_Int_Generic(value.getX(), acc);
		 serialize_Int_Generic(value.getY(), acc);
		 serialize_Int_Generic(value.getZ(), acc);
		 serialize_Double_Generic(value.getScale(), acc);
		 }

	  /**
	   * The reads run left to right in write order, so a scale of 2.0 written last is also read
	   * last.
	   */
	  SetScaleC2S unserialize_SetScaleC2S_Concretic(ByteBuf buf){
		  SetScaleC2S result =  new SetScaleC2S(
	 	unserialize_Int_Generic(buf),
		unserialize_Int_Generic(buf),
		unserialize_Int_Generic(buf),
		unserialize_Double_Generic(buf)
		);
		return result;
		}


	@Override
	public void serialize(SetScaleC2S value, ByteBuf acc) {
 		serialize_SetScaleC2S_Generic(value, acc);
	}

	 void serialize_SetScaleC2S_Generic(SetScaleC2S value, ByteBuf acc){
 		serialize_SetScaleC2S_Concretic(value, acc);
	}

	@Override
	public SetScaleC2S unserialize(ByteBuf acc) {
 		return unserialize_SetScaleC2S_Generic(acc);
	}

	 SetScaleC2S unserialize_SetScaleC2S_Generic(ByteBuf acc){
 		return unserialize_SetScaleC2S_Concretic(acc);
	}




}
