/*
 * Signals a finished trade. When TradeClientData.runIfPresent runs the callback for this trade id,
 * the client closes its current screen and queues a notification that names the partner from
 * data.opposite.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.lib.api.notify.MetaNotify;
import su.ixneren.lib.api.notify.TypeNotifyAnimation;
import su.ixneren.trades.client.TradeClientData;
import su.ixneren.trades.common.TradeId;

@Data
@ElegantPacket
public final class S2CSuccessfullyTrade implements ServerToClientPacket {

    private final TradeId tradeId;

    @Override
    public void onReceive(Minecraft minecraft) {
        TradeClientData.runIfPresent(tradeId, data -> {
            // Passing null closes whatever screen is open before the notification is queued.
            data.mc.func_147108_a(null);
            // Unlike the trade request notice, this one has no buttons; it uses a 15_000 duration
            // and passes true as the fourth argument.
            MetaNotify.of(
                String.format("§aТрейд с игроком §e%s §aуспешно завершён", data.opposite),
                (String) null,
                15_000,
                true
            ).setTypeManifestation(TypeNotifyAnimation.SCALE, 200)
                .setTypeDisappearance(TypeNotifyAnimation.TOP, 200)
                .addToQueue();
        });
    }
}
