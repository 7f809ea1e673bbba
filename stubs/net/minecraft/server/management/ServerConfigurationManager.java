// Stand-in for Minecraft 1.7.10's net.minecraft.server.management.ServerConfigurationManager: the online players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {

    public List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    /** The online player of that name (any case), or null. */
    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : field_72404_b) {
            if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
        }
        return null;
    }
}
