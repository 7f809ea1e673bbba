/*
 * Client-side packet that carries only a trade id. On receipt it hands a callback to
 * TradeClientData.runIfPresent; when that callback runs, it moves the local trade data to the
 * VERIFY state and answers the server with a C2STradeVerifyData built from that same data.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.trades.client.TradeClientData;
import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.common.TradeState;
import su.ixneren.trades.packets.c2s.C2STradeVerifyData;

@Data
@ElegantPacket
public final class S2CCollectVerifyData implements ServerToClientPacket {

    private final TradeId tradeId;

    @Override
    public void onReceive(Minecraft minecraft) {
        TradeClientData.runIfPresent(tradeId, data -> {

            data.state = TradeState.VERIFY;

            // The reply reuses the received trade id, so the server can match it to the same
            // trade.
            new C2STradeVerifyData(
                tradeId,
                data.buildVerifyData()
            ).sendToServer();

        });
    }

}
