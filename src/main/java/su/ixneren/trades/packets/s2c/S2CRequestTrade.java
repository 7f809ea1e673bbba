/*
 * On the client, queues a notification naming the player who proposed a trade, with an accept
 * button and a decline button. Each button runs a "trade result" command carrying the trade id's
 * uuid and server plus true or false. The player's answer therefore returns to the server as a
 * command rather than through a packet.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.lib.api.notify.MetaNotify;
import su.ixneren.lib.api.notify.TypeNotifyAnimation;
import su.ixneren.lib.api.notify.buttons.MetaNotifyButton;
import su.ixneren.trades.common.TradeId;

@Data
@ElegantPacket

public final class S2CRequestTrade implements ServerToClientPacket {

    /**
     * Display name of the proposing player, inserted into the message and into both hover texts.
     */
    private final String fromName;
    /**
     * Its uuid and server become the arguments of both button commands.
     */
    private final TradeId tradeId;

    @Override
    public void onReceive(Minecraft minecraft) {
        // Example: for uuid U and server "main", the accept button runs "trade result U main true"
        // and decline runs the same command ending in false. Both buttons are set to hide after a
        // click and to accept only one click.
        MetaNotify.of(
            String.format("§aИгрок §e%s §aотправил Вам трейд", fromName),
            (String) null,
            50_000,
            false
        ).setTypeManifestation(TypeNotifyAnimation.SCALE, 200)
            .setTypeDisappearance(TypeNotifyAnimation.TOP, 200)
            .addButton(
                MetaNotifyButton.createCommand(
                    "Принять",
                    0x23890B,
                    String.format("trade result %s %s true", tradeId.getUuid(), tradeId.getServer())
                ).setHoverText("Принять трейд игрока " + fromName)
                    .setKey(21)
                    .setHideAfterClick(true)
                    .setClickOneUse(true)
            )
            .addButton(
                MetaNotifyButton.createCommand(
                    "Отклонить",
                    0xCC1B00,
                    String.format("trade result %s %s false", tradeId.getUuid(), tradeId.getServer())
                ).setHoverText("Отклонить трейд игрока " + fromName)
                    .setKey(49)
                    .setHideAfterClick(true)
                    .setClickOneUse(true)
            )
            .addToQueue();
    }
}
