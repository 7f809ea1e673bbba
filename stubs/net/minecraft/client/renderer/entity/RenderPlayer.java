// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderPlayer: the player renderer.
package net.minecraft.client.renderer.entity;

public class RenderPlayer extends Render {

    /**
     * Builds no model here; the game's constructor sets up the biped player model.
     */
    public RenderPlayer() {
    }
}
