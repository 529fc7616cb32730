/*
 * Supplies the elegant networking library, under PacketProviderMark, with the GiveResultS2C packet
 * class and the "metacontent" mod id it is registered under.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class GiveResultS2CProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return GiveResultS2C.class;
    }

    @Override
    public String modid() {
        return "metacontent";
    }
}
