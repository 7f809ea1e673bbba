// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderManager: the renderers by entity class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

public class RenderManager {

    public static RenderManager field_78727_a = new RenderManager();

    /**
     * Empty here, unlike the game, whose constructor fills it with a renderer for each entity
     * class.
     */
    public Map<Class<?>, Render> field_78729_o = new HashMap<>();
}
