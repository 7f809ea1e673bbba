/*
 * Client-to-server packet carrying a trade id and a new ready flag. It is re-sent as an
 * S2SUpdateReadyState, with the trade UUID and the sender's func_110124_au() value.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.packets.s2s.S2SUpdateReadyState;

@ElegantPacket
@Value
public class C2SUpdateReadyState implements ClientToServerPacket {
    TradeId tradeId;
    boolean newState;

    /**
     * Forwards it to the trade's server as its S2S twin.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        new S2SUpdateReadyState(tradeId.getUuid(), player.func_110124_au(), newState).sendToServer(tradeId.getServer());
    }
}
