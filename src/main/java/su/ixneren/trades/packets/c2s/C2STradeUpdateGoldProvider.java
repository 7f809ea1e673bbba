/*
 * Supplies the packet class C2STradeUpdateGold and the mod id "metatrades" to the networking
 * library through IPacketProvider, and is tagged with PacketProviderMark.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2STradeUpdateGoldProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2STradeUpdateGold.class;
    }
    public String modid() {
        return "metatrades";
    }
}
