// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.Render: an entity renderer that draws nothing.
package net.minecraft.client.renderer.entity;

public abstract class Render {

    private RenderManager renderManager;

    public void func_76976_a(RenderManager renderManager) {
        this.renderManager = renderManager;
    }
}
