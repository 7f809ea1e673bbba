/*
 * Checks that a trade request puts one notification, with accept and decline buttons, in Alice's
 * queue, and that it is answered once, whether by a click or a key. The queue is captured from
 * inside Alice's client, and the network watcher records every packet sent. After a decline by
 * click, later key presses find no notification. A second request, accepted by key, empties the
 * queue and opens both trade windows.
 */
package su.ixneren.trades.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import hohserg.elegant.networking.impl.Network;
import net.minecraft.client.Minecraft;
import su.ixneren.lib.api.notify.MetaNotify;
import su.ixneren.trades.example.TradeExample;
import su.ixneren.trades.packets.s2c.S2CRequestTrade;
import su.ixneren.trades.packets.s2s.S2SAnswerTrade;

class NotificationTest {

    @Test
    void requestNotificationAnswersOnceByClickOrKey() throws Exception {
        TradeExample ex = new TradeExample(new PrintStream(new ByteArrayOutputStream()), Files.createTempDirectory("config").toFile(), "Alice", "Bob");
        List<Object> sent = new ArrayList<>();
        Network.watcher = (receiver, packet) -> sent.add(packet);
        Minecraft alice = Minecraft.clients.get(0), bob = Minecraft.clients.get(1);
        List<List<MetaNotify>> queue = new ArrayList<>();
        // Each client keeps its own notification queue, so it is fetched while running as Alice.
        alice.runAs(() -> queue.add(MetaNotify.getQueue()));

        ex.play("Bob /trade Alice");
        assertEquals(1, queue.get(0).size());
        assertEquals("[Принять (key 21), Отклонить (key 49)]", queue.get(0).get(0).getButtons().toString());

        // Decline is the second button: notification 0 at y 20, its buttons 60 lower, 130 apart.
        ex.play("Alice click 200 90");
        // Both presses come after the click has already answered, so neither sends another answer:
        // only two answers exist in the end.
        ex.play("Alice key 49 n");
        ex.play("Alice key 21 y");
        ex.play("Bob /trade Alice");
        ex.play("Alice key 21 y");

        // Each press ran "/trade result <uuid> <server> false|true" as Alice: her server sent the answer there.
        List<S2CRequestTrade> requests = sent(sent, S2CRequestTrade.class);
        List<S2SAnswerTrade> answers = sent(sent, S2SAnswerTrade.class);
        assertEquals(2, answers.size());
        for (int i = 0; i < 2; i++) {
            // The i-th answer belongs to the i-th request and is sent for Alice; only the second
            // one accepts.
            assertEquals(requests.get(i).getTradeId().getUuid(), answers.get(i).getTradeUUID());
            assertEquals(alice.field_71439_g.func_110124_au(), answers.get(i).getPlayerUUID());
            assertEquals(i == 1, answers.get(i).isAccept());
        }
        assertTrue(queue.get(0).isEmpty());
        // Both windows being open shows that the accepted second request started the trade.
        assertTrue(alice.field_71462_r instanceof GuiTrade);
        assertTrue(bob.field_71462_r instanceof GuiTrade);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> sent(List<Object> sent, Class<T> type) {
        // Filters the given list by type in recorded order; the unchecked cast holds because only
        // instances pass.
        return (List<T>) sent.stream().filter(type::isInstance).collect(Collectors.toList());
    }
}
