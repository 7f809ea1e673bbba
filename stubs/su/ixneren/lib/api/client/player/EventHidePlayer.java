// Stand-in for the maker's su.ixneren.lib EventHidePlayer: a cancelable event about hiding a player.
package su.ixneren.lib.api.client.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;

@Cancelable
public class EventHidePlayer extends Event {

    public final EntityPlayer entity;

    public EventHidePlayer(EntityPlayer entity) {
        this.entity = entity;
    }
}
