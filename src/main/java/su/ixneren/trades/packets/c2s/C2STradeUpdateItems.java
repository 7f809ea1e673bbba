package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.item.ItemStack;

import su.ixneren.trades.common.TradeId;

@ElegantPacket
@Value
public class C2STradeUpdateItems implements ClientToServerPacket {
    TradeId tradeID;
    /**
     * Sent as its own length-prefixed array, read separately from the stacks below.
     */
    int[] indexes;
    ItemStack[] stacks;
}
