/*
 * Writes and reads SuccessfulUseS2C as one int, its score. The public serialize and unserialize
 * pass through a Generic wrapper into a Concretic method that does the field work, using int
 * helpers inherited through ISerializer. Reads must follow the order of writes, so any field added
 * to the packet needs matching lines in both Concretic methods.
 */
package su.ixneren.content.contest.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SuccessfulUseS2C.class)
public class SuccessfulUseS2CSerializer implements ISerializer<SuccessfulUseS2C> {

	 void serialize_SuccessfulUseS2C_Concretic(SuccessfulUseS2C value, ByteBuf acc){
		 serialize_Int_Generic(value.getScore(), acc);
		 }

	  /**
	   * The single int read here becomes the score; a score of 7 written by the server arrives as
	   * 7.
	   */
	  SuccessfulUseS2C unserialize_SuccessfulUseS2C_Concretic(ByteBuf buf){
		  SuccessfulUseS2C result =  new SuccessfulUseS2C(
	 	unserialize_Int_Generic(buf)
		);
		return result;
		}


	@Override
	public void serialize(SuccessfulUseS2C value, ByteBuf acc) {
 		serialize_SuccessfulUseS2C_Generic(value, acc);
	}

	 void serialize_SuccessfulUseS2C_Generic(SuccessfulUseS2C value, ByteBuf acc){
 		serialize_SuccessfulUseS2C_Concretic(value, acc);
	}

	@Override
	public SuccessfulUseS2C unserialize(ByteBuf acc) {
 		return unserialize_SuccessfulUseS2C_Generic(acc);
	}

	 SuccessfulUseS2C unserialize_SuccessfulUseS2C_Generic(ByteBuf acc){
 		return unserialize_SuccessfulUseS2C_Concretic(acc);
	}




}
