// Stand-in for Minecraft 1.7.10's net.minecraft.util.EnumChatFormatting: a few colour codes.
package net.minecraft.util;

public enum EnumChatFormatting {
    WHITE('f'), GRAY('7');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    public char func_96298_a() {
        return code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
