// Stand-in for Minecraft 1.7.10's net.minecraft.command.ICommandSender: whoever runs a command.
package net.minecraft.command;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;

public interface ICommandSender {

    String func_70005_c_();

    void func_145747_a(IChatComponent component);

    boolean func_70003_b(int permissionLevel, String command);

    ChunkCoordinates func_82114_b();
}
