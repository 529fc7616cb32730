/*
 * Pairs the SuccessfulUseS2C packet class with the mod id "metacontent" for the networking
 * library, which discovers this provider through its marker annotation.
 */
package su.ixneren.content.contest.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SuccessfulUseS2CProvider implements IPacketProvider{

	@Override
	public Class<? extends IByteBufSerializable> getPacketClass() {
		return SuccessfulUseS2C.class;
	}

	@Override
	public String modid() {
		return "metacontent";
	}

}
