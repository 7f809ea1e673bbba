/*
 * Registers S2CRequestTrade with the networking library by returning the packet class and the mod
 * id it belongs to.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CRequestTradeProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CRequestTrade.class;
    }

    @Override
    public String modid() {
        // Every provider in these files returns this same id.
        return "metatrades";
    }
}
