/*
 * Server-to-client packet listing changed parts of the other party's offer in one trade; on
 * receipt it hands the indexes and stacks arrays together to updateOppositeItems on the client
 * data for tradeID.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import su.ixneren.trades.client.TradeClientData;
import su.ixneren.trades.common.TradeId;

@ElegantPacket
@AllArgsConstructor
@Getter
@ToString
@EqualsAndHashCode
public final class S2CTradeUpdateItems implements ServerToClientPacket {
    private final TradeId tradeID;
    /**
     * Lombok's generated equals and hashCode compare these array fields by content through
     * Arrays.equals and Arrays.hashCode.
     */
    private final int[] indexes;
    private final ItemStack[] stacks;

    @Override
    public void onReceive(Minecraft minecraft) {
        TradeClientData.runIfPresent(tradeID, data -> data.updateOppositeItems(indexes, stacks));
    }
}
