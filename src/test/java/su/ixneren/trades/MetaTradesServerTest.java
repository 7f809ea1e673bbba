/*
 * Loads the mod on the server side with a written config and checks that the server proxy is
 * chosen, that all three settings are read, and that no handler cancels TradePlayer rendering
 * there. It then starts a server and checks that /trade without arguments reports its usage to the
 * player's chat.
 */
package su.ixneren.trades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import su.ixneren.trades.client.player.TradePlayer;
import su.ixneren.trades.proxy.ServerProxy;
import su.ixneren.trades.server.config.MetaTradesConfig;

class MetaTradesServerTest {

    @Test
    void dedicatedServerLoadReadsTheConfigAndRegistersTheTradeCommand() throws Exception {
        File configDir = Files.createTempDirectory("config").toFile();
        // The file takes the name the loader suggests for the mod, and every value differs from
        // its default, so each assertion below proves the file was read.
        Files.write(new File(configDir, "metatrades.cfg").toPath(),
            "minGemPrice=5\nmaxGemPrice=50\nserverName=lobby\n".getBytes(StandardCharsets.UTF_8));
        Loader.load(MetaTrades.class, Side.SERVER, configDir);
        assertEquals(ServerProxy.class, MetaTrades.proxy.getClass());
        assertEquals(5, MetaTradesConfig.minGemPrice);
        assertEquals(50, MetaTradesConfig.maxGemPrice);
        assertEquals("lobby", MetaTradesConfig.serverName);
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(new TradePlayer(new World()))));

        MinecraftServer server = new MinecraftServer();
        Loader.serverStarting(server);
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Alice");
        EntityPlayerMP alice = server.addPlayer(profile);
        // A client built from Alice's profile collects the chat that the command sends her.
        Minecraft chat = new Minecraft(profile);
        // No arguments matches neither branch, so the command throws WrongUsageException with its
        // usage text.
        server.executeCommand(alice, "trade");
        assertEquals("§cUsage: /trade <player>", chat.chat.get(0));
    }
}
