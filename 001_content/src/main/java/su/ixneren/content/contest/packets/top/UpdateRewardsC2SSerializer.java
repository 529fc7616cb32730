/*
 * Serializes UpdateRewardsC2S, which has no fields, so nothing is written to or read from the
 * buffer. The public methods still pass through the Generic wrappers to the Concretic pair, the
 * same layout as the other packet serializers.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = UpdateRewardsC2S.class)
public class UpdateRewardsC2SSerializer implements ISerializer<UpdateRewardsC2S> {

	 void serialize_UpdateRewardsC2S_Concretic(UpdateRewardsC2S value, ByteBuf acc){
		 }

	  UpdateRewardsC2S unserialize_UpdateRewardsC2S_Concretic(ByteBuf buf){
		  UpdateRewardsC2S result =  new UpdateRewardsC2S(
	 		);
		return result;
		}


	@Override
	public void serialize(UpdateRewardsC2S value, ByteBuf acc) {
 		serialize_UpdateRewardsC2S_Generic(value, acc);
	}

	 void serialize_UpdateRewardsC2S_Generic(UpdateRewardsC2S value, ByteBuf acc){
 		serialize_UpdateRewardsC2S_Concretic(value, acc);
	}

	@Override
	public UpdateRewardsC2S unserialize(ByteBuf acc) {
 		return unserialize_UpdateRewardsC2S_Generic(acc);
	}

	 UpdateRewardsC2S unserialize_UpdateRewardsC2S_Generic(ByteBuf acc){
 		return unserialize_UpdateRewardsC2S_Concretic(acc);
	}




}
