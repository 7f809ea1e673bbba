// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP: a server player whose chat goes to its client.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    /** Hands the line to this player's client, if it has one. */
    @Override
    public void func_145747_a(IChatComponent component) {
        Minecraft mc = Minecraft.of(func_110124_au());
        if (mc != null) mc.runAs(() -> mc.field_71439_g.func_145747_a(component));
    }

    /** No stand-in player is an operator. */
    @Override
    public boolean func_70003_b(int permissionLevel, String command) {
        // Ignores the command name and grants level 0 only, unlike the game, which checks the op
        // list and lets anyone use tell, help and me.
        return permissionLevel <= 0;
    }

    @Override
    public ChunkCoordinates func_82114_b() {
        // Fixed here; the game gives the player's own position.
        return new ChunkCoordinates(0, 64, 0);
    }
}
