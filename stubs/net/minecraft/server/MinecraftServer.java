// Stand-in for Minecraft 1.7.10's net.minecraft.server.MinecraftServer: players and commands of an in-process server.
package net.minecraft.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class MinecraftServer {

    private static MinecraftServer current;

    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final Map<String, ICommand> commands = new HashMap<>();
    private final World world = new World();

    /** The new server becomes the current one. */
    public MinecraftServer() {
        current = this;
    }

    public static MinecraftServer func_71276_C() {
        return current;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }

    /** Host API: a player joins. */
    public EntityPlayerMP addPlayer(GameProfile profile) {
        EntityPlayerMP player = new EntityPlayerMP(world, profile);
        configurationManager.field_72404_b.add(player);
        return player;
    }

    /** Host API. */
    public void registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
    }

    /** Host API: runs a command line (without the "/"); failures are told to the sender in red. */
    public void executeCommand(ICommandSender sender, String line) {
        // Splits on spaces as the game does, but no leading slash is removed and no @ selectors
        // are expanded.
        String[] parts = line.split(" ");
        ICommand command = commands.get(parts[0]);
        String error;
        try {
            if (command == null) {
                // Fixed English here, as are the two other messages, where the game sends
                // translation keys.
                error = "Unknown command";
            } else if (!command.func_71519_b(sender)) {
                error = "You do not have permission to use this command";
            } else {
                command.func_71515_b(sender, Arrays.copyOfRange(parts, 1, parts.length));
                return;
            }
        } catch (WrongUsageException e) {
            // The usage is used as is, where the game translates it with its arguments.
            error = "Usage: " + e.getMessage();
        } catch (CommandException e) {
            error = StatCollector.func_74837_a(e.getMessage(), e.getErrorOjbects());
        } catch (Throwable t) {
            error = "An unknown error occurred while attempting to perform this command";
        }
        sender.func_145747_a(new ChatComponentText("\u00A7c" + error));
    }

    /** Host API: makes this server the current one while r runs. */
    public void runAs(Runnable r) {
        MinecraftServer previous = current;
        current = this;
        try {
            r.run();
        } finally {
            current = previous;
        }
    }
}
