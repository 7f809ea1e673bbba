// Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.EntityClientPlayerMP: a client's own player, chatting with the server.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends AbstractClientPlayer {

    private final Minecraft mc;

    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile) {
        super(world, profile);
        this.mc = mc;
    }

    /** Sends a chat line to the server as this player: "/..." runs a command, anything else goes to everyone. */
    public void func_71165_d(String line) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        server.runAs(() -> {
            EntityPlayerMP player = server.func_71203_ab().func_152612_a(func_70005_c_());
            if (line.startsWith("/")) {
                server.executeCommand(player, line.substring(1));
                return;
            }
            for (EntityPlayerMP other : server.func_71203_ab().field_72404_b) {
                other.func_145747_a(new ChatComponentText("<" + func_70005_c_() + "> " + line));
            }
        });
    }

    /** Adds the line to the client's chat and logs it. */
    @Override
    public void func_145747_a(IChatComponent component) {
        String text = component.func_150260_c();
        mc.chat.add(text);
        Minecraft.log.accept(func_70005_c_() + " chat: " + text);
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String command) {
        return false;
    }

    @Override
    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates(0, 64, 0);
    }
}
