package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerRequest;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Server-to-server request whose reply is a Boolean. tradeId, then closingPlayerUUID, is the wire
 * order.
 */
@ElegantPacket
@AllArgsConstructor
@ToString @EqualsAndHashCode
public final class S2SCloseTrade implements ServerToServerRequest<Boolean> {

    @Getter private final UUID tradeId;
    @Getter private final UUID closingPlayerUUID;

}
