/*
 * Registers S2SUpdateReadyState with the networking library under the same mod id as the trade
 * verify packet.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2SUpdateReadyStateProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2SUpdateReadyState.class;
    }

    @Override
    public String modid() {
        return "metatrades";
    }
}
