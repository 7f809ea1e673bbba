/*
 * Hides trade players on the client: both handlers cancel their event whenever the entity is a
 * TradePlayer, one for the special render pass of living entities and one for the library's
 * hide-player event.
 */
package su.ixneren.trades.client;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.client.event.RenderLivingEvent;

import su.ixneren.lib.api.client.player.EventHidePlayer;
import su.ixneren.trades.client.player.TradePlayer;

public class EventsHandler {

    /**
     * Highest priority, so the cancel lands before lower-priority listeners would handle the
     * event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void handle(RenderLivingEvent.Specials.Pre event) {
        if (event.entity instanceof TradePlayer) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void handle(EventHidePlayer event) {
        if (event.entity instanceof TradePlayer) {
            event.setCanceled(true);
        }
    }
}
