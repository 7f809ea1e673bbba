/*
 * Relays a trade chat line. The writer's server fetches the trade from the server named in the id,
 * checks that the writer belongs to it, and sends the line back to him and on to the other side.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.trades.common.Author;
import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.packets.s2c.S2CTradeMessage;
import su.ixneren.trades.packets.s2s.S2SRequestTrade;
import su.ixneren.trades.server.TradeUser;

/**
 * A line typed into the trade window's chat.
 */
@ElegantPacket
@Value
public class C2STradeMessage implements ClientToServerPacket {
    TradeId tradeId;
    String message;

    /**
     * The writer sees his line as YOUR and the other player as OPPOSITE. Nothing is sent when the
     * writer has no part in the trade.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        // Asynchronous: the reply is handled in thenAccept, so onReceive returns before either
        // line is sent.
        new S2SRequestTrade(tradeId.getUuid()).sendToServer(tradeId.getServer()).thenAccept(trade -> {
            TradeUser user = trade.getUser(player.func_110124_au());
            if (user == null) return;
            new S2CTradeMessage(tradeId, message, Author.YOUR).sendToPlayer(player);
            trade.getOpposite(user).send(new S2CTradeMessage(tradeId, message, Author.OPPOSITE));
        });
    }
}
