/*
 * Sends one packet in each direction (client to server, server to client, server to server)
 * through the example host. It checks that each one is delivered as a new object equal to the one
 * sent. It then asks the server for a stored trade with a server-to-server request and compares
 * the returned trade's fields with the kept one. Finally it checks that both sending paths reject
 * an unknown server name.
 */
package su.ixneren.trades.packets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.jupiter.api.Test;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.example.TradeExample;
import su.ixneren.trades.packets.c2s.C2STradeMessage;
import su.ixneren.trades.packets.s2c.S2CRequestTrade;
import su.ixneren.trades.packets.s2c.S2CTradeUpdateGold;
import su.ixneren.trades.packets.s2s.S2SRequestTrade;
import su.ixneren.trades.packets.s2s.S2STradeUpdateGold;
import su.ixneren.trades.server.Trade;
import su.ixneren.trades.server.config.MetaTradesConfig;

class WireTest {

    @Test
    void everyKindOfPacketArrivesAsAnEqualCopyAndAnUnknownServerFails() throws Exception {
        TradeExample host = new TradeExample(new PrintStream(new ByteArrayOutputStream()), Files.createTempDirectory("config").toFile(), "Alice", "Bob");
        List<Object> delivered = new ArrayList<>();
        Network.watcher = (receiver, packet) -> delivered.add(packet);
        Minecraft alice = Minecraft.clients.get(0);
        EntityPlayerMP bob = host.server.func_71203_ab().func_152612_a("Bob");
        String server = MetaTradesConfig.serverName;
        TradeId id = new TradeId(UUID.randomUUID(), server);

        C2STradeMessage c2s = new C2STradeMessage(id, "hi");
        // Sending to the server needs Alice's client context, hence runAs.
        alice.runAs(c2s::sendToServer);
        // A gold amount beyond the int range, and a negative one below, check that such longs
        // survive delivery.
        S2CTradeUpdateGold s2c = new S2CTradeUpdateGold(id, 1_000_000_000_000L);
        s2c.sendToPlayer(bob);
        S2STradeUpdateGold s2s = new S2STradeUpdateGold(id.getUuid(), bob.func_110124_au(), -7);
        s2s.sendToServer(server);
        for (Object sent : new Object[] {c2s, s2c, s2s}) {
            // Throws AssertionError when no delivered packet equals the one sent.
            Object copy = delivered.stream().filter(sent::equals).findFirst().orElseThrow(AssertionError::new);
            assertNotSame(sent, copy);
        }

        host.play("Alice /trade Bob");
        // Relies on the request to Bob being the last packet the command delivered.
        UUID tradeUUID = ((S2CRequestTrade) delivered.get(delivered.size() - 1)).getTradeId().getUuid();
        Trade kept = Trade.get(tradeUUID);
        // This send returns a future; join waits for the server's answer.
        Trade answer = new S2SRequestTrade(tradeUUID).sendToServer(server).join();
        assertNotSame(kept, answer);
        assertEquals(kept.id, answer.id);
        // Joining name, uuid and server compares the three sender fields in one assertion.
        assertEquals(kept.sender.name + kept.sender.uuid + kept.sender.server, answer.sender.name + answer.sender.uuid + answer.sender.server);
        assertEquals(kept.to.uuid, answer.to.uuid);

        // An unknown server name throws at once, both for a plain send and for a request that
        // returns a trade.
        assertThrows(IllegalArgumentException.class, () -> s2s.sendToServer("nowhere"));
        assertThrows(IllegalArgumentException.class, () -> new S2SRequestTrade(tradeUUID).sendToServer("nowhere"));
    }
}
