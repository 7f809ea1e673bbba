package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import su.ixneren.trades.common.TradeId;

/**
 * This is a client packet carrying a long gold amount for the trade named by tradeID.
 */
@ElegantPacket
@Value
public class C2STradeUpdateGold implements ClientToServerPacket{

    TradeId tradeID;
    long newGold;

    public C2STradeUpdateGold(final TradeId tradeID, final long newGold){
        this.tradeID = tradeID;
        this.newGold = newGold;
    }

}
