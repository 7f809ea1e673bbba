/*
 * Registers S2STradeUpdateItems with the networking library as a packet that belongs to the mod id
 * "metatrades".
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2STradeUpdateItemsProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) S2STradeUpdateItems.class;
    }

    public String modid() {
        return "metatrades";
    }
}
