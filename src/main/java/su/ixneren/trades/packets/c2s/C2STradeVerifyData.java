/*
 * Client-to-server packet carrying a trade id and a TradeVerifyData snapshot. It is re-sent as an
 * S2STradeVerifyData, with the trade UUID and the sending player's func_110124_au() value.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.common.TradeVerifyData;
import su.ixneren.trades.packets.s2s.S2STradeVerifyData;

@ElegantPacket
@Value
public class C2STradeVerifyData implements ClientToServerPacket {
    
    TradeId tradeId;
    TradeVerifyData verifyData;

    /**
     * Forwards it to the trade's server as its S2S twin.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        new S2STradeVerifyData(tradeId.getUuid(), player.func_110124_au(), verifyData).sendToServer(tradeId.getServer());
    }
}
