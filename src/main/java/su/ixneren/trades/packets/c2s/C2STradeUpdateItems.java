/*
 * Client-to-server packet carrying a trade id, slot indexes and item stacks. Lombok's @Value makes
 * the fields final, with getters and an all-args constructor in field order.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.packets.s2s.S2STradeUpdateItems;

@ElegantPacket
@Value
public class C2STradeUpdateItems implements ClientToServerPacket {
    TradeId tradeID;
    int[] indexes;
    ItemStack[] stacks;

    /**
     * Forwards it to the trade's server as its S2S twin.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        // The trade UUID and the sending player's func_110124_au() value are passed on together
        // with both arrays unchanged.
        new S2STradeUpdateItems(tradeID.getUuid(), player.func_110124_au(), indexes, stacks).sendToServer(tradeID.getServer());
    }
}
