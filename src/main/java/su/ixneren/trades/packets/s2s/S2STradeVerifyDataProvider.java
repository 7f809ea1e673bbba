/*
 * Registers S2STradeVerifyData with the networking library under the mod id returned by modid.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2STradeVerifyDataProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2STradeVerifyData.class;
    }

    /**
     * The same literal appears in S2SUpdateReadyStateProvider, so both packets register under one
     * mod id.
     */
    @Override
    public String modid() {
        return "metatrades";
    }
}
