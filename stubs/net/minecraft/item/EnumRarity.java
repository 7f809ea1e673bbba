// Stand-in for Minecraft 1.7.10's net.minecraft.item.EnumRarity: only the common rarity.
package net.minecraft.item;

import net.minecraft.util.EnumChatFormatting;

public enum EnumRarity {
    /**
     * The game also has uncommon, rare and epic.
     */
    common(EnumChatFormatting.WHITE);

    public final EnumChatFormatting field_77937_e;

    EnumRarity(EnumChatFormatting color) {
        this.field_77937_e = color;
    }
}
