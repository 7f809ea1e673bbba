/*
 * Client-to-server packet carrying a TradeId. On receipt it sends an S2SCloseTrade, holding the
 * trade's UUID and the sender's func_110124_au value, to the server named in that TradeId.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.packets.s2s.S2SCloseTrade;

@ElegantPacket
@Value
public class C2STradeClose implements ClientToServerPacket{

    TradeId tradeId;

    public C2STradeClose(final TradeId tradeId){
        this.tradeId = tradeId;
    }

    /**
     * Forwards it to the trade's server as its S2S twin.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        new S2SCloseTrade(tradeId.getUuid(), player.func_110124_au()).sendToServer(tradeId.getServer());
    }
}
