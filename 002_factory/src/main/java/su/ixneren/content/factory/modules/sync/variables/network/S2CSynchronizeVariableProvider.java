/*
 * Declares S2CSynchronizeVariable as the packet class this provider supplies and ties it to the
 * mod id "metacontentfactory". The PacketProviderMark annotation marks the class as a provider.
 */
package su.ixneren.content.factory.modules.sync.variables.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CSynchronizeVariableProvider implements IPacketProvider {

  @Override
  public Class<? extends IByteBufSerializable> getPacketClass() {
    return S2CSynchronizeVariable.class;
  }

  @Override
  public String modid() {
    return "metacontentfactory";
  }
}
