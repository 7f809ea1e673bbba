// Stand-in for Forge's net.minecraftforge.client.event.RenderLivingEvent: the entity and the name tag pre-event.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingEvent extends Event {

    public final EntityLivingBase entity;

    /**
     * Carries only the entity; the game's event also holds the renderer and x, y, z.
     */
    public RenderLivingEvent(EntityLivingBase entity) {
        this.entity = entity;
    }

    /** Events around drawing an entity's specials, such as its name tag. */
    public static abstract class Specials extends RenderLivingEvent {

        public Specials(EntityLivingBase entity) {
            super(entity);
        }

        /** Posted before the specials are drawn; canceling it skips them. */
        @Cancelable
        public static class Pre extends Specials {

            public Pre(EntityLivingBase entity) {
                super(entity);
            }
        }
    }
}
