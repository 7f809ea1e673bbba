// Stand-in for Minecraft 1.7.10's net.minecraft.world.World: a plain world object the entities point to.
package net.minecraft.world;

public class World {
}
