// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandBase: its permission check and the sender as a player.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;

public abstract class CommandBase implements ICommand {

    public int func_82362_a() {
        return 4;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    /** The sender, when it is a player. */
    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
    }
}
