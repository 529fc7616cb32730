/*
 * Encodes SetBilateralRenderC2S as three ints for x, y and z followed by a boolean mirror flag,
 * and rebuilds the packet from them on the server side. The public serialize and unserialize pass
 * through Generic wrappers into the Concretic pair that touches the fields, using helpers
 * inherited from ISerializer.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SetBilateralRenderC2S.class)
public class SetBilateralRenderC2SSerializer implements ISerializer<SetBilateralRenderC2S> {

	 /**
	  * The order of these calls is the wire layout: x, y, z, then mirrorRender.
	  */
	 void serialize_SetBilateralRenderC2S_Concretic(SetBilateralRenderC2S value, ByteBuf acc){
		 serialize_Int_Generic(value.getX(), acc);
		 serialize_Int_Generic(value.getY(), acc);
		 serialize_Int_Generic(value.getZ(), acc);
		 serialize_Boolean_Generic(value.isMirrorRender(), acc);
		 }

	  /**
	   * Java evaluates constructor arguments from left to right, so the reads consume the buffer
	   * in the order the writes filled it; swapping two argument lines would silently swap those
	   * values.
	   */
	  SetBilateralRenderC2S unserialize_SetBilateralRenderC2S_Concretic(ByteBuf buf){
		  SetBilateralRenderC2S result =  new SetBilateralRenderC2S(
	 	unserialize_Int_Generic(buf),
		unserialize_Int_Generic(buf),
		unserialize_Int_Generic(buf),
		unserialize_Boolean_Generic(buf)
		);
		return result;
		}


	@Override
	public void serialize(SetBilateralRenderC2S value, ByteBuf acc) {
 		serialize_SetBilateralRenderC2S_Generic(value, acc);
	}

	 void serialize_SetBilateralRenderC2S_Generic(SetBilateralRenderC2S value, ByteBuf acc){
 		serialize_SetBilateralRenderC2S_Concretic(value, acc);
	}

	@Override
	public SetBilateralRenderC2S unserialize(ByteBuf acc) {
 		return unserialize_SetBilateralRenderC2S_Generic(acc);
	}

	 SetBilateralRenderC2S unserialize_SetBilateralRenderC2S_Generic(ByteBuf acc){
 		return unserialize_SetBilateralRenderC2S_Concretic(acc);
	}




}
