/*
 * Links S2CTradeUpdateGem to the networking library under mod id metatrades, so the library can
 * find the packet class through this provider.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CTradeUpdateGemProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The raw Class cast lets the packet class pass as the declared wildcard return type.
        return (Class<? extends IByteBufSerializable>) (Class) S2CTradeUpdateGem.class;
    }

    @Override
    public String modid() {
        return "metatrades";
    }
}
