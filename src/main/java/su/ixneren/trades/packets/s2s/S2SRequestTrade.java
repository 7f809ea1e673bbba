package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerRequest;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import su.ixneren.trades.server.Trade;

/**
 * Server-to-server request that carries only a trade UUID. The reply is a full Trade.
 */
@ElegantPacket
@AllArgsConstructor
@ToString @EqualsAndHashCode
public final class S2SRequestTrade implements ServerToServerRequest<Trade> {

    @Getter private final UUID tradeUUID;

    /**
     * The kept trade, or null when this server keeps none of that id (the answer then fails).
     */
    @Override
    public Trade onReceive() {
        return Trade.get(tradeUUID);
    }
}
