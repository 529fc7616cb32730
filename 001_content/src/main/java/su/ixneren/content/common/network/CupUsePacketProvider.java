/*
 * Tells the networking library, through the marker annotation, which packet class belongs to which
 * mod id, so CupUsePacket gets registered under metacontent.
 */
package su.ixneren.content.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class CupUsePacketProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The class returned here must be the one the matching serializer is marked for.
        return CupUsePacket.class;
    }

    @Override
    public String modid() {
        return "metacontent";
    }
}
