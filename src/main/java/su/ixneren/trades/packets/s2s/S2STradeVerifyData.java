/*
 * Server-to-server packet carrying a trade UUID, a player UUID and a TradeVerifyData snapshot. On
 * arrival it stores the snapshot on the matching trade through putVerifyData.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerPacket;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import su.ixneren.trades.common.TradeVerifyData;
import su.ixneren.trades.server.Trade;

@ElegantPacket
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public final class S2STradeVerifyData implements ServerToServerPacket {
    @Getter private final UUID tradeUUID;
    @Getter private final UUID playerUUID;
    @Getter private final TradeVerifyData verifyData;

    @Override
    public void onReceive() {
        // Ignored unless the player has a part in a trade that this server keeps.
        Trade.runIfMember(tradeUUID, playerUUID, (trade, user) -> trade.putVerifyData(user, verifyData));
    }
}
