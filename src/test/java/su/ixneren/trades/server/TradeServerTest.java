/*
 * Exercises the server side of trades with Alice and Bob on one example host: requests, answers,
 * offers, readiness, chat, exchange, failed checks and closing. Each packet is recorded together
 * with its receiver, so received() picks out what a given player was sent. The record is cleared
 * before each test and after each failure case. Helpers open trades through chat commands and, for
 * offers and readiness, make the window's data changes and packets from inside that player's
 * client. Holdings are compared as state strings, which shift() adjusts by the expected change.
 */
package su.ixneren.trades.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.trades.client.GuiTrade;
import su.ixneren.trades.client.TradeClientData;
import su.ixneren.trades.common.Author;
import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.example.TradeExample;
import su.ixneren.trades.packets.c2s.C2STradeClose;
import su.ixneren.trades.packets.c2s.C2STradeMessage;
import su.ixneren.trades.packets.c2s.C2STradeUpdateGem;
import su.ixneren.trades.packets.c2s.C2STradeUpdateGold;
import su.ixneren.trades.packets.c2s.C2STradeUpdateItems;
import su.ixneren.trades.packets.s2c.S2CCollectVerifyData;
import su.ixneren.trades.packets.s2c.S2CRequestTrade;
import su.ixneren.trades.packets.s2c.S2CSuccessfullyTrade;
import su.ixneren.trades.packets.s2c.S2CTradeMessage;
import su.ixneren.trades.server.config.MetaTradesConfig;

/**
 * The server side, as the stand-in host runs it: Alice and Bob on the integrated server, each
 * with a client whose packets the mod sends as its trade window would.
 */
class TradeServerTest {
    /**
     * Each entry is {receiver, packet}; received() matches receivers by identity.
     */
    private static final List<Object[]> delivered = new ArrayList<>();
    private static TradeExample host;
    private static Item stone, diamond;
    private static Minecraft alice, bob;
    private static EntityPlayerMP aliceMP, bobMP;

    @BeforeAll
    static void start() throws Exception {
        host = new TradeExample(new PrintStream(new ByteArrayOutputStream()), Files.createTempDirectory("config").toFile(), "Alice", "Bob");
        Network.watcher = (receiver, packet) -> delivered.add(new Object[] {receiver, packet});
        alice = Minecraft.clients.get(0);
        bob = Minecraft.clients.get(1);
        aliceMP = host.server.func_71203_ab().func_152612_a("Alice");
        bobMP = host.server.func_71203_ab().func_152612_a("Bob");
        stone = Item.func_150899_d(1);
        diamond = Item.func_150899_d(264);
    }

    @BeforeEach
    void forget() {
        // Cleared so that each test's received() sees only the packets it caused.
        delivered.clear();
    }

    private static <T> List<T> received(Class<T> type, EntityPlayerMP player) {
        return delivered.stream().filter(d -> d[0] == player && type.isInstance(d[1]))
            .map(d -> type.cast(d[1])).collect(Collectors.toList());
    }

    private static String lastChat(Minecraft mc) {
        return mc.chat.get(mc.chat.size() - 1);
    }

    private static TradeId request() {
        host.play("Alice /trade Bob");
        List<S2CRequestTrade> requests = received(S2CRequestTrade.class, bobMP);
        // Takes the latest request, since earlier steps or tests may have sent others to Bob.
        return requests.get(requests.size() - 1).getTradeId();
    }

    private static void answer(String player, TradeId id, boolean accept) {
        // The command names the trade by uuid and server, so any player can send it; the server
        // then decides whether that player may answer.
        host.play(player + " /trade result " + id.getUuid() + " " + id.getServer() + " " + accept);
    }

    /**
     * Alice asks Bob and he accepts: both windows open.
     */
    private static TradeId open() {
        TradeId id = request();
        answer("Bob", id, true);
        return id;
    }

    private static TradeClientData window(Minecraft mc) {
        return ((GuiTrade) mc.field_71462_r).data;
    }

    /**
     * What the trade window does when its player offers a stack in his first slot, gold and gems.
     */
    private static void offer(Minecraft mc, ItemStack stack, long gold, long gem) {
        // The client data is set before the packets are sent, so the window and the server agree
        // unless a test edits the window afterwards.
        TradeClientData data = window(mc);
        data.yourItems[0] = stack;
        data.setYourGold(gold);
        data.setYourGem(gem);
        mc.runAs(() -> {
            new C2STradeUpdateItems(data.id, new int[] {0}, new ItemStack[] {stack}).sendToServer();
            new C2STradeUpdateGold(data.id, gold).sendToServer();
            new C2STradeUpdateGem(data.id, gem).sendToServer();
        });
    }

    private static void ready(Minecraft mc) {
        // Runs the window data's own ready toggle inside that player's client.
        mc.runAs(() -> window(mc).updateReadyState());
    }

    private static int count(EntityPlayerMP player, Item item) {
        int count = 0;
        // Empty slots are null and skipped; stacks of one item in several slots add up.
        for (ItemStack stack : player.field_71071_by.field_70462_a)
            if (stack != null && stack.func_77973_b() == item) count += stack.field_77994_a;
        return count;
    }

    private static String state(EntityPlayerMP player) {
        // Produces a string of the form "10 stone, 2 diamonds, 300 gold, 0 gems", the order
        // shift() expects.
        return count(player, stone) + " stone, " + count(player, diamond) + " diamonds, "
            + CurrencyHandler.getGoldCurrency().get(player.func_110124_au()) + " gold, "
            + CurrencyHandler.getGemCurrency().get(player.func_110124_au()) + " gems";
    }

    @Test
    void aRequestReachesTheOtherPlayerAndAnOfflineNameIsAnswered() {
        TradeId id = request();
        assertEquals("Alice", received(S2CRequestTrade.class, bobMP).get(0).getFromName());
        assertEquals(MetaTradesConfig.serverName, id.getServer());

        host.play("Alice /trade nobody");
        // An offline name is answered in Alice's chat with that name.
        assertTrue(lastChat(alice).contains("nobody"));
    }

    @Test
    void acceptingOpensBothWindowsEachNamingTheOther() {
        TradeId id = open();
        assertEquals("Bob", window(alice).opposite);
        assertEquals(bobMP.func_110124_au(), window(alice).oppositeUUID);
        assertEquals("Alice", window(bob).opposite);
        assertEquals(aliceMP.func_110124_au(), window(bob).oppositeUUID);
        assertEquals(id, window(bob).id);
    }

    @Test
    void declinesAndWrongAnswersAreToldInChat() {
        TradeId id = request();
        // Alice answering her own request is turned away in chat, and the trade stays, so Bob can
        // still decline it.
        answer("Alice", id, true);
        assertTrue(lastChat(alice).contains("не Вам"));
        answer("Bob", id, false);
        assertTrue(lastChat(alice).contains("отклонил"));
        // The decline removes the trade, so Bob's later accept finds nothing and he is told so.
        assertNull(Trade.get(id.getUuid()));
        answer("Bob", id, true);
        assertTrue(lastChat(bob).contains("не найден"));
    }

    @Test
    void offersAndReadinessReachTheOtherAndBothReadyCollectTheViews() {
        open();
        offer(alice, new ItemStack(stone, 10, 0), 300, 0);
        // Bob's window receives Alice's stack and gold through the server before anyone is ready.
        ItemStack seen = window(bob).oppositeItems[0];
        assertEquals("10xstone@0", seen.toString());
        assertEquals(300, window(bob).getOppositeGold());
        // Bob offers no stack and 2 gems.
        offer(bob, null, 0, 2);
        assertEquals(2, window(alice).getOppositeGem());

        ready(alice);
        assertTrue(window(alice).isYourReady());
        assertTrue(window(bob).isOppositeReady());
        ready(bob);
        // Only once both are ready does each player get exactly one request for its verify data.
        assertEquals(1, received(S2CCollectVerifyData.class, aliceMP).size());
        assertEquals(1, received(S2CCollectVerifyData.class, bobMP).size());
    }

    @Test
    void chatReachesTheWriterAsYourAndTheOtherAsOpposite() {
        TradeId id = open();
        alice.runAs(() -> new C2STradeMessage(id, "hi").sendToServer());
        assertEquals(Author.YOUR, received(S2CTradeMessage.class, aliceMP).get(0).getAuthor());
        assertEquals(Author.OPPOSITE, received(S2CTradeMessage.class, bobMP).get(0).getAuthor());
        assertEquals("hi", received(S2CTradeMessage.class, bobMP).get(0).getMessage());
    }

    @Test
    void bothReadyWithMatchingViewsExchangesTheOffers() {
        // Captured before the trade opens; shift() then applies the expected change to each part.
        String aliceBefore = state(aliceMP);
        String bobBefore = state(bobMP);
        open();
        offer(alice, new ItemStack(stone, 10, 0), 1000, 0);
        offer(bob, new ItemStack(diamond, 2, 0), 0, 5);
        ready(alice);
        ready(bob);

        assertEquals(1, received(S2CSuccessfullyTrade.class, aliceMP).size());
        assertEquals(1, received(S2CSuccessfullyTrade.class, bobMP).size());
        assertNull(alice.field_71462_r);
        assertNull(bob.field_71462_r);
        // Worked: Alice gives 10 stone and 1000 gold and receives 2 diamonds and 5 gems, so her
        // deltas are -10, +2, -1000 and +5, and Bob's are the reverse.
        assertEquals(shift(aliceBefore, -10, 2, -1000, 5), state(aliceMP));
        assertEquals(shift(bobBefore, 10, -2, 1000, -5), state(bobMP));
    }

    private static String shift(String state, int... deltas) {
        // Worked: shift("64 stone, 5 diamonds, 10000 gold, 100 gems", -10, 2, -1000, 5) gives "54
        // stone, 7 diamonds, 9000 gold, 105 gems".
        String[] parts = state.split(", ");
        for (int i = 0; i < parts.length; i++) {
            String[] words = parts[i].split(" ");
            parts[i] = (Long.parseLong(words[0]) + deltas[i]) + " " + words[1];
        }
        return String.join(", ", parts);
    }

    @Test
    void aFailedCheckKeepsEverythingTellsBothWhyAndClearsReadiness() {
        assertFails("trades.errors.verify.not_enough_currency",
            () -> offer(alice, null, CurrencyHandler.getGoldCurrency().get(aliceMP.func_110124_au()) + 1, 0));
        assertFails("trades.errors.verify.wrong_gem_price", () -> {
            // Worked: with minimum m, m*5-1 gold for 5 gems puts the price per gem just under m.
            offer(alice, null, MetaTradesConfig.minGemPrice * 5 - 1, 0);
            offer(bob, null, 0, 5);
        });
        assertFails("trades.errors.verify.data_mismatch", () -> {
            offer(alice, new ItemStack(stone, 1, 0), 0, 0);
            // Changed after the packet went out, so only Alice's window holds the diamond and the
            // two views differ.
            window(alice).yourItems[1] = new ItemStack(diamond, 1, 0);
        });
        assertFails("trades.errors.process.items_not_found", () -> {
            offer(alice, new ItemStack(stone, 10, 0), 0, 0);
            // The expected reason is a processing key, not a verify key, and comes from Bob's
            // stack of 64 diamonds.
            offer(bob, new ItemStack(diamond, 64, 0), 0, 0);
        });
    }

    private static void assertFails(String reason, Runnable offers) {
        // Each case opens a fresh trade, and the offers run before the snapshot, so only the ready
        // step could change holdings.
        TradeId id = open();
        offers.run();
        String aliceBefore = state(aliceMP);
        String bobBefore = state(bobMP);
        ready(alice);
        ready(bob);

        assertEquals(aliceBefore, state(aliceMP));
        assertEquals(bobBefore, state(bobMP));
        for (EntityPlayerMP player : new EntityPlayerMP[] {aliceMP, bobMP}) {
            List<S2CTradeMessage> told = received(S2CTradeMessage.class, player);
            // The first message each player got must be the system's localized reason; this holds
            // because the previous case cleared the record.
            assertEquals(Author.SYSTEM, told.get(0).getAuthor(), reason);
            assertEquals(StatCollector.func_74838_a(reason), told.get(0).getMessage());
        }
        for (Minecraft mc : new Minecraft[] {alice, bob})
            assertFalse(window(mc).isYourReady() || window(mc).isOppositeReady(), reason);
        // The trade itself survives the failure.
        assertEquals(id, Trade.get(id.getUuid()).id);
        // Cleared so that the next case's first message is its own.
        delivered.clear();
    }

    @Test
    void closingClosesTheOtherWindowWithANoticeAndDropsTheTrade() {
        TradeId id = open();
        // Alice's client sends the close.
        alice.runAs(() -> new C2STradeClose(id).sendToServer());
        assertNull(bob.field_71462_r);
        // Bob's window closes with the localized notice naming Alice, and the server no longer
        // holds the trade.
        assertEquals(StatCollector.func_74837_a("trade.closed.by.opposite", "Alice"), lastChat(bob));
        assertNull(Trade.get(id.getUuid()));
    }
}
