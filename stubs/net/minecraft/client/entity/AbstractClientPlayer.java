// Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.AbstractClientPlayer: a player on a client.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {

    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }
}
