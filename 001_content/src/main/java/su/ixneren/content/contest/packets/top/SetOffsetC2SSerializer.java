/*
 * Encodes SetOffsetC2S as three ints for x, y and z followed by three doubles for the x, y and z
 * offsets. The public serialize and unserialize pass through Generic wrappers to the Concretic
 * pair, which fixes the wire order using helpers inherited from ISerializer.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SetOffsetC2S.class)
public class SetOffsetC2SSerializer implements ISerializer<SetOffsetC2S> {

	 void serialize_SetOffsetC2S_Concretic(SetOffsetC2S value, ByteBuf acc){
		 serialize_Int_Generic(value.getX(), acc);
		 serialize_Int_Generic(value.getY(), acc);
		 serialize_Int_Generic(value.getZ(), acc);
		 serialize_Double_Generic(value.getXOffset(), acc);
		 serialize_Double_Generic(value.getYOffset(), acc);
		 serialize_Double_Generic(value.getZOffset(), acc);
		 }

	  /**
	   * There are six reads in write order, three ints then three doubles. For example, x=1, y=2,
	   * z=3 with offsets 0.5, 0, -0.5 land back in the same constructor slots, because Java
	   * evaluates these arguments left to right.
	   */
	  SetOffsetC2S unserialize_SetOffsetC2S_Concretic(ByteBuf buf){
		  SetOffsetC2S result =  new SetOffsetC2S(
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
	public void serialize(SetOffsetC2S value, ByteBuf acc) {
 		serialize_SetOffsetC2S_Generic(value, acc);
	}

	 void serialize_SetOffsetC2S_Generic(SetOffsetC2S value, ByteBuf acc){
 		serialize_SetOffsetC2S_Concretic(value, acc);
	}

	@Override
	public SetOffsetC2S unserialize(ByteBuf acc) {
 		return unserialize_SetOffsetC2S_Generic(acc);
	}

	 SetOffsetC2S unserialize_SetOffsetC2S_Generic(ByteBuf acc){
 		return unserialize_SetOffsetC2S_Concretic(acc);
	}




}
