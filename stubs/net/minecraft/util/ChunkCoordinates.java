// Stand-in for Minecraft 1.7.10's net.minecraft.util.ChunkCoordinates: a block position.
package net.minecraft.util;

public class ChunkCoordinates {

    private final int x, y, z;

    public ChunkCoordinates(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
