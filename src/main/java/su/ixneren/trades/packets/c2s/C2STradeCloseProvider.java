/*
 * Marked for the networking library, this provider names C2STradeClose as its packet class and
 * "metatrades" as its mod id.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2STradeCloseProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2STradeClose.class;
    }

    @Override
    public String modid() {
        return "metatrades";
    }

}
