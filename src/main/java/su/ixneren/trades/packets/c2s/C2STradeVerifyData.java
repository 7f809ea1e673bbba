package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.common.TradeVerifyData;

@ElegantPacket
@Value
public class C2STradeVerifyData implements ClientToServerPacket {
    
    TradeId tradeId;
    /**
     * Carries both sides' gold, gems, stacks and ready flags in one message.
     */
    TradeVerifyData verifyData;
}
