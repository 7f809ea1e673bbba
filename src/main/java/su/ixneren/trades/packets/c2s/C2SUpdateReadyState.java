package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import su.ixneren.trades.common.TradeId;

@ElegantPacket
@Value
public class C2SUpdateReadyState implements ClientToServerPacket {
    TradeId tradeId;
    /**
     * Lombok names this getter isNewState, which is what the serializer calls.
     */
    boolean newState;
}
