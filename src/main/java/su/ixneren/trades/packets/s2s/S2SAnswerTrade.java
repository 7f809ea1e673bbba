package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerRequest;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import su.ixneren.trades.common.TradeResult.Answer;
import su.ixneren.trades.common.TradeState;
import su.ixneren.trades.server.Trade;

/**
 * Request sent between servers. The reply is an Answer, encoded by serializeResponse. The field
 * order tradeUUID, playerUUID, accept is the wire order.
 */
@ElegantPacket
@AllArgsConstructor
@ToString @EqualsAndHashCode
public final class S2SAnswerTrade implements ServerToServerRequest<Answer> {

    @Getter private final UUID tradeUUID;
    @Getter private final UUID playerUUID;
    @Getter private final boolean accept;

    /**
     * TRADE_NOT_FOUND unless a trade of that id waits for an answer here, PLAYER_NOT_FOUND unless
     * it was sent to this player; otherwise the trade's own answer.
     */
    @Override
    public Answer onReceive() {
        Trade trade = Trade.get(tradeUUID);
        if (trade == null || trade.state != TradeState.WAIT) return Answer.TRADE_NOT_FOUND;
        if (!trade.to.uuid.equals(playerUUID)) return Answer.PLAYER_NOT_FOUND;
        return trade.answer(accept);
    }
}
