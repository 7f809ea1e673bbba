/*
 * Player renderer bound to TradePlayer in the shared render manager's class-to-renderer map, with
 * func_96449_a overridden to draw nothing.
 */
package su.ixneren.trades.client.player;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;

public class TradeRenderPlayer extends RenderPlayer {

    public static void register() {
        TradeRenderPlayer render = new TradeRenderPlayer();
        RenderManager.field_78727_a.field_78729_o.put(TradePlayer.class, render);
        // Links the new renderer back to the manager it was just added to.
        render.func_76976_a(RenderManager.field_78727_a);
    }

    protected void func_96449_a(AbstractClientPlayer p_96449_1_, double p_96449_2_, double p_96449_4_, double p_96449_6_, String p_96449_8_, float p_96449_9_, double p_96449_10_) {}
}
