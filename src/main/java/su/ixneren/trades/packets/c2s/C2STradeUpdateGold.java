/*
 * Client-to-server packet carrying a TradeId and a new gold amount. On receipt it sends an
 * S2STradeUpdateGold, holding the trade's UUID, the sender's func_110124_au value and newGold, to
 * the TradeId's server. newGold is passed on as received, with no range check here.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.packets.s2s.S2STradeUpdateGold;

@ElegantPacket
@Value
public class C2STradeUpdateGold implements ClientToServerPacket{

    TradeId tradeID;
    long newGold;

    public C2STradeUpdateGold(final TradeId tradeID, final long newGold){
        this.tradeID = tradeID;
        this.newGold = newGold;
    }

    /**
     * Forwards it to the trade's server as its S2S twin.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        new S2STradeUpdateGold(tradeID.getUuid(), player.func_110124_au(), newGold).sendToServer(tradeID.getServer());
    }
}
