// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandBase: permission check and player look-ups.
package net.minecraft.command;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {

    public int func_82362_a() {
        return 4;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        return null;
    }

    @Override
    public List func_71514_a() {
        return null;
    }

    @Override
    public int compareTo(ICommand other) {
        return func_71517_b().compareTo(other.func_71517_b());
    }

    /** The sender, when it is a player. */
    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
    }

    /** The online player of that name. */
    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
        if (player == null) throw new PlayerNotFoundException("That player cannot be found");
        return player;
    }
}
