/*
 * Server-to-server packet that sets a player's ready flag in a trade. On arrival it applies
 * newState to the matching trade through updateReadyState.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerPacket;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import su.ixneren.trades.server.Trade;

@ElegantPacket
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public final class S2SUpdateReadyState implements ServerToServerPacket {
    @Getter private final UUID tradeUUID;
    @Getter private final UUID playerUUID;
    /**
     * Lombok generates isNewState rather than getNewState for this primitive boolean, and that is
     * the accessor the serializer calls.
     */
    @Getter private final boolean newState;

    @Override
    public void onReceive() {
        // Ignored unless the player has a part in a trade that this server keeps.
        Trade.runIfMember(tradeUUID, playerUUID, (trade, user) -> trade.updateReadyState(user, newState));
    }
}
