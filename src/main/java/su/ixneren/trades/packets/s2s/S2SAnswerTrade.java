package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerRequest;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import su.ixneren.trades.common.TradeResult.Answer;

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

}
