// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandException: a command failure told to the sender.
package net.minecraft.command;

public class CommandException extends RuntimeException {

    private final Object[] errorObjects;

    public CommandException(String message, Object... args) {
        super(message);
        this.errorObjects = args;
    }

    /** The format arguments of the message (the name is misspelt as in the game). */
    public Object[] getErrorOjbects() {
        return errorObjects;
    }
}
