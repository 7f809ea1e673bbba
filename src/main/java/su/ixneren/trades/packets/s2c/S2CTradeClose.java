/*
 * Server-to-client packet that ends one trade on the client: inside the client data held for
 * tradeId it optionally posts a localized chat notice naming data.opposite, then calls
 * func_147108_a with null on that data's mc.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.StatCollector;

import su.ixneren.trades.client.TradeClientData;
import su.ixneren.trades.common.TradeId;

@ElegantPacket
@AllArgsConstructor
@Getter
@ToString
@EqualsAndHashCode
public final class S2CTradeClose implements ServerToClientPacket {
    private final TradeId tradeId;
    /**
     * Chooses whether the chat notice is sent; the null screen call after it runs either way.
     */
    private final boolean closeByOpposite;

    @Override
    public void onReceive(Minecraft mc) {
        TradeClientData.runIfPresent(tradeId, data -> {
            // The notice formats the key trade.closed.by.opposite with data.opposite as its
            // argument.
            if (closeByOpposite)
                mc.field_71439_g.func_146105_b(new ChatComponentText(StatCollector.func_74837_a("trade.closed.by.opposite", data.opposite)));
            data.mc.func_147108_a(null);
        });
    }
}
