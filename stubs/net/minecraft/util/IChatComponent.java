// Stand-in for Minecraft 1.7.10's net.minecraft.util.IChatComponent: a chat line.
package net.minecraft.util;

public interface IChatComponent {

    /** The plain text of the line. */
    String func_150260_c();
}
