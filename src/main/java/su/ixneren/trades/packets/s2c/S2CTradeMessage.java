/*
 * Client end of a trade chat line: the text and its author go into the chat of the trade window
 * whose client data matches the id. Lombok supplies the constructor, getters, toString and
 * equality; toString is what the packet watcher prints.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import su.ixneren.trades.client.TradeClientData;
import su.ixneren.trades.common.Author;
import su.ixneren.trades.common.TradeId;

/**
 * A chat line of one trade, from either player or from the server.
 */
@ElegantPacket
@AllArgsConstructor
@Getter
@ToString
@EqualsAndHashCode
public final class S2CTradeMessage implements ServerToClientPacket {
    private final TradeId tradeId;
    private final String message;
    private final Author author;

    @Override
    public void onReceive(Minecraft minecraft) {
        // Ignored when the client holds no data for this trade id.
        TradeClientData.runIfPresent(tradeId, data -> data.gui.getChat().addMessage(author, message));
    }
}
