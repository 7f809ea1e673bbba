package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import su.ixneren.trades.common.TradeId;

/**
 * This is a client packet carrying a long gem amount for the trade named by tradeID.
 */
@ElegantPacket
@Value
public class C2STradeUpdateGem implements ClientToServerPacket{

    /**
     * The capital "ID" gives the getter getTradeID, which the serializer calls.
     */
    TradeId tradeID;
    long newGem;

    public C2STradeUpdateGem(final TradeId tradeID, final long newGem){
        this.tradeID = tradeID;
        this.newGem = newGem;
    }

}
