/*
 * Binds S2SAnswerTrade to the mod id "metatrades"; getPacketClass and modid simply return these
 * constants and hold no state.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2SAnswerTradeProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2SAnswerTrade.class;
    }

    @Override
    public String modid() {
        return "metatrades";
    }
}
