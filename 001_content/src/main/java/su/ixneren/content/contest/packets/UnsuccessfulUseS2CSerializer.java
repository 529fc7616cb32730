/*
 * Encodes UnsuccessfulUseS2C as one ItemStack, written and read through ItemStack helpers
 * inherited from ISerializer. The public serialize and unserialize go through a Generic wrapper to
 * the Concretic method that handles the field. The packet is rebuilt through its constructor that
 * takes that stack, so any added field must be written and read in the same position in both
 * Concretic methods.
 */
package su.ixneren.content.contest.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = UnsuccessfulUseS2C.class)
public class UnsuccessfulUseS2CSerializer implements ISerializer<UnsuccessfulUseS2C> {

	 void serialize_UnsuccessfulUseS2C_Concretic(UnsuccessfulUseS2C value, ByteBuf acc){
		 serialize_ItemStack_Generic(value.getItemStack(), acc);
		 }

	  UnsuccessfulUseS2C unserialize_UnsuccessfulUseS2C_Concretic(ByteBuf buf){
		  UnsuccessfulUseS2C result =  new UnsuccessfulUseS2C(
	 	unserialize_ItemStack_Generic(buf)
		);
		return result;
		}


	@Override
	public void serialize(UnsuccessfulUseS2C value, ByteBuf acc) {
 		serialize_UnsuccessfulUseS2C_Generic(value, acc);
	}

	 void serialize_UnsuccessfulUseS2C_Generic(UnsuccessfulUseS2C value, ByteBuf acc){
 		serialize_UnsuccessfulUseS2C_Concretic(value, acc);
	}

	@Override
	public UnsuccessfulUseS2C unserialize(ByteBuf acc) {
 		return unserialize_UnsuccessfulUseS2C_Generic(acc);
	}

	 UnsuccessfulUseS2C unserialize_UnsuccessfulUseS2C_Generic(ByteBuf acc){
 		return unserialize_UnsuccessfulUseS2C_Concretic(acc);
	}




}
