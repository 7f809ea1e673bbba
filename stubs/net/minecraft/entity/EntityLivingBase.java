// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLivingBase: a living entity, never a child.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {

    public EntityLivingBase(World world) {
        super(world);
    }

    public boolean func_70631_g_() {
        return false;
    }
}
