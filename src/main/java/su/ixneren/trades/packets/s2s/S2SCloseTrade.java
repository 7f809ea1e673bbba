package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerRequest;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import su.ixneren.trades.packets.s2c.S2CTradeClose;
import su.ixneren.trades.server.Trade;
import su.ixneren.trades.server.TradeUser;

/**
 * Server-to-server request whose reply is a Boolean. tradeUUID, then closingPlayerUUID, is the wire
 * order.
 */
@ElegantPacket
@AllArgsConstructor
@ToString @EqualsAndHashCode
public final class S2SCloseTrade implements ServerToServerRequest<Boolean> {

    @Getter private final UUID tradeUUID;
    @Getter private final UUID closingPlayerUUID;

    /**
     * Drops the trade and closes the other player's window. False when the closing player has no
     * part in a trade kept here.
     */
    @Override
    public Boolean onReceive() {
        Trade trade = Trade.get(tradeUUID);
        TradeUser user = trade == null ? null : trade.getUser(closingPlayerUUID);
        if (user == null) return false;
        trade.remove();
        trade.getOpposite(user).send(new S2CTradeClose(trade.id, true));
        return true;
    }
}
