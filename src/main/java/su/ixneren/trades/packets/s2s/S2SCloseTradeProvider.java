/*
 * Associates S2SCloseTrade with the mod id "metatrades"; both overrides return fixed constants, so
 * the provider keeps no state between calls.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2SCloseTradeProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2SCloseTrade.class;
    }

    @Override
    public String modid() {
        return "metatrades";
    }
}
