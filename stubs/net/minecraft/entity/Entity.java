// Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity: world, UUID and the state MetaTrades asks for.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class Entity {

    public World field_70170_p;
    public UUID field_96093_i = UUID.randomUUID();

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    /**
     * Always false here, as is sneaking below, unlike the game, which reads the entity's own
     * state.
     */
    public boolean func_70115_ae() {
        return false;
    }

    public boolean func_70093_af() {
        return false;
    }

    public String func_70005_c_() {
        return getClass().getSimpleName();
    }
}
