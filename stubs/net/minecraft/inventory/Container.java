// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.Container: a player's inventory container that sends a server player's inventory to his client.
package net.minecraft.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Container {

    private final EntityPlayer player;

    public Container(EntityPlayer player) {
        this.player = player;
    }

    /** Sends the server player's inventory to his client, as the game sends changed slots. */
    public void func_75142_b() {
        Minecraft mc = Minecraft.of(player.func_110124_au());
        if (mc == null || mc.field_71439_g == player) return;
        ItemStack[] from = player.field_71071_by.field_70462_a;
        ItemStack[] to = mc.field_71439_g.field_71071_by.field_70462_a;
        // Copies all 36 slots on each call, where the game sends only those that changed.
        for (int i = 0; i < from.length; i++) to[i] = from[i] == null ? null : from[i].func_77946_l();
    }
}
