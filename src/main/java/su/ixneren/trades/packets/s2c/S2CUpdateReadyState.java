/*
 * Carries, from server to client, one trade's id together with the ready flags of the receiving
 * player and of the other party. Lombok supplies the constructor, getters, equals, hashCode and
 * toString, and onReceive passes both flags to the client-side trade data.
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
@ToString @EqualsAndHashCode
public final class S2CUpdateReadyState implements ServerToClientPacket {

    @Getter private final TradeId tradeID;
    @Getter private final boolean yourReady;
    @Getter private final boolean oppositeReady;

    @Override
    public void onReceive(Minecraft minecraft) {
        // Works only through runIfPresent, keyed by tradeID. yourReady is passed first and
        // oppositeReady second.
        TradeClientData.runIfPresent(tradeID, data -> data.updateReadyState(yourReady, oppositeReady));
    }

}
