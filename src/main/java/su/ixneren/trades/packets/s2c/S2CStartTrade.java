/*
 * Tells the client that a trade has begun: on receipt it opens a GuiTrade built from the partner's
 * name, the partner's UUID and the trade id.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.UUID;

import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.trades.client.GuiTrade;
import su.ixneren.trades.common.TradeId;

@Data
@ElegantPacket
public final class S2CStartTrade implements ServerToClientPacket {

    private final String username;
    private final UUID oppositeUUID;
    private final TradeId tradeID;

    @Override
    public void onReceive(Minecraft minecraft) {
        // Replaces whatever screen is currently shown with the new trade screen.
        minecraft.func_147108_a(new GuiTrade(username, oppositeUUID, tradeID));
    }

}
