package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import su.ixneren.trades.common.TradeId;

/**
 * This is a client request to close the trade identified by tradeId.
 */
@ElegantPacket
@Value
public class C2STradeClose implements ClientToServerPacket{

    TradeId tradeId;

    public C2STradeClose(final TradeId tradeId){
        this.tradeId = tradeId;
    }

}
