// Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.GameSettings: only advanced tooltips.
package net.minecraft.client.settings;

public class GameSettings {

    public boolean field_82882_x;
}
