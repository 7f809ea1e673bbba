/*
 * Server-to-client packet carrying the other party's new gem amount for one trade; on receipt it
 * passes newGem to setOppositeGem on the client trade data found for tradeID.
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
import su.ixneren.trades.common.TradeId;

@ElegantPacket
@AllArgsConstructor
@Getter
@ToString
@EqualsAndHashCode
public final class S2CTradeUpdateGem implements ServerToClientPacket {
    private final TradeId tradeID;
    /**
     * The matching serializer writes this value through serialize_Long_Generic.
     */
    private final long newGem;

    @Override
    public void onReceive(Minecraft minecraft) {
        TradeClientData.runIfPresent(tradeID, data -> data.setOppositeGem(newGem));
    }
}
