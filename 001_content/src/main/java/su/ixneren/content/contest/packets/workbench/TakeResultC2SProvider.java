/*
 * Supplies the elegant networking library, under PacketProviderMark, with the TakeResultC2S packet
 * class and the "metacontent" mod id it is registered under.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class TakeResultC2SProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return TakeResultC2S.class;
    }

    @Override
    public String modid() {
        return "metacontent";
    }
}
