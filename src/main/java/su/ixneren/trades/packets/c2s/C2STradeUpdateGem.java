/*
 * Client-to-server packet carrying a TradeId and a new gem amount. On receipt it sends an
 * S2STradeUpdateGem, holding the trade's UUID, the sender's func_110124_au value and newGem, to
 * the TradeId's server. newGem is passed on as received, with no range check here.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.packets.s2s.S2STradeUpdateGem;

@ElegantPacket
@Value
public class C2STradeUpdateGem implements ClientToServerPacket{

    TradeId tradeID;
    long newGem;

    public C2STradeUpdateGem(final TradeId tradeID, final long newGem){
        this.tradeID = tradeID;
        this.newGem = newGem;
    }

    /**
     * Forwards it to the trade's server as its S2S twin.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        new S2STradeUpdateGem(tradeID.getUuid(), player.func_110124_au(), newGem).sendToServer(tradeID.getServer());
    }
}
