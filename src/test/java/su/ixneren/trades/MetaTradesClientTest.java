/*
 * Loads the mod on the client side and checks that the client proxy is chosen. It then checks that
 * the registered handlers cancel RenderLivingEvent.Specials.Pre and EventHidePlayer for a
 * TradePlayer, but not for an ordinary player.
 */
package su.ixneren.trades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import su.ixneren.lib.api.client.player.EventHidePlayer;
import su.ixneren.trades.client.player.TradePlayer;
import su.ixneren.trades.proxy.ClientProxy;

class MetaTradesClientTest {

    @Test
    void clientLoadRegistersTheHandlerThatHidesTradePlayersOnly() throws Exception {
        Loader.load(MetaTrades.class, Side.CLIENT, Files.createTempDirectory("config").toFile());
        assertEquals(ClientProxy.class, MetaTrades.proxy.getClass());

        World world = new World();
        TradePlayer preview = new TradePlayer(world);
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "Steve"));
        // post returns true when a handler cancels the event, so true means the TradePlayer
        // preview is hidden.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(preview)));
        assertTrue(MinecraftForge.EVENT_BUS.post(new EventHidePlayer(preview)));
        // For an ordinary player both events must pass uncancelled.
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(player)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new EventHidePlayer(player)));
    }
}
