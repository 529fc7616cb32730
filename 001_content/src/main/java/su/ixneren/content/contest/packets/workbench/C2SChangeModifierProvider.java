/*
 * Provider that reports C2SChangeModifier as its packet class and "metacontent" as its mod id, so
 * the networking library can register the packet for that mod.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SChangeModifierProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SChangeModifier.class;
    }

    @Override
    public String modid() {
        return "metacontent";
    }
}
