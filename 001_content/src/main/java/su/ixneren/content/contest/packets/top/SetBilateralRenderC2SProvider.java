/*
 * Pairs the SetBilateralRenderC2S packet class with the mod id "metacontent" for the networking
 * library, which discovers this provider through its marker annotation.
 */
package su.ixneren.content.contest.packets.top;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SetBilateralRenderC2SProvider implements IPacketProvider{

	@Override
	public Class<? extends IByteBufSerializable> getPacketClass() {
		return SetBilateralRenderC2S.class;
	}

	@Override
	public String modid() {
		return "metacontent";
	}

}
