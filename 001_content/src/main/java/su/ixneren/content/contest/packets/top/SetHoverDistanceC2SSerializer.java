/*
 * Encodes SetHoverDistanceC2S as three ints for x, y and z followed by one double for the hover
 * distance. The public methods pass through Generic wrappers into the Concretic pair, which holds
 * the field order. The helpers they call are inherited from ISerializer.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SetHoverDistanceC2S.class)
public class SetHoverDistanceC2SSerializer implements ISerializer<SetHoverDistanceC2S> {

	 void serialize_SetHoverDistanceC2S_Concretic(SetHoverDistanceC2S value, ByteBuf acc){
		 serialize_Int_Generic(value.getX(), acc);
		 serialize_Int_Generic(value.getY(), acc);
		 serialize_Int_Generic(value.getZ(), acc);
		 serialize_Double_Generic(value.getHoverDistance(), acc);
		 }

	  /**
	   * Arguments are read left to right in the order they were written, so x=10, y=64, z=-3 with
	   * distance 1.5 comes back into the same slots; a reordered line would put one coordinate
	   * into another.
	   */
	  SetHoverDistanceC2S unserialize_SetHoverDistanceC2S_Concretic(ByteBuf buf){
		  SetHoverDistanceC2S result =  new SetHoverDistanceC2S(
	 	unserialize_Int_Generic(buf),
		unserialize_Int_Generic(buf),
		unserialize_Int_Generic(buf),
		unserialize_Double_Generic(buf)
		);
		return result;
		}


	@Override
	public void serialize(SetHoverDistanceC2S value, ByteBuf acc) {
 		serialize_SetHoverDistanceC2S_Generic(value, acc);
	}

	 void serialize_SetHoverDistanceC2S_Generic(SetHoverDistanceC2S value, ByteBuf acc){
 		serialize_SetHoverDistanceC2S_Concretic(value, acc);
	}

	@Override
	public SetHoverDistanceC2S unserialize(ByteBuf acc) {
 		return unserialize_SetHoverDistanceC2S_Generic(acc);
	}

	 SetHoverDistanceC2S unserialize_SetHoverDistanceC2S_Generic(ByteBuf acc){
 		return unserialize_SetHoverDistanceC2S_Concretic(acc);
	}




}
