/*
 * Drives Alice's and Bob's trade windows with played clicks, keys and typing on one example host,
 * then checks the window data, the recorded packets and the text drawn. The network watcher puts
 * every packet any side sends into one shared list, and the helpers filter that list by type. The
 * host, both clients and that list are static. Each test therefore starts by opening a new trade
 * and clearing the list, and ends by closing any window still open. Clicks are fixed pixel
 * coordinates, so the slot helpers depend on the window's layout.
 */
package su.ixneren.trades.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import hohserg.elegant.networking.impl.Network;
import net.minecraft.client.Minecraft;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.trades.client.chat.GuiChat;
import su.ixneren.trades.common.Author;
import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.example.TradeExample;
import su.ixneren.trades.packets.c2s.C2STradeClose;
import su.ixneren.trades.packets.c2s.C2STradeMessage;
import su.ixneren.trades.packets.c2s.C2STradeUpdateGem;
import su.ixneren.trades.packets.c2s.C2STradeUpdateGold;
import su.ixneren.trades.packets.c2s.C2STradeUpdateItems;
import su.ixneren.trades.packets.c2s.C2SUpdateReadyState;
import su.ixneren.trades.packets.s2c.S2CTradeMessage;
import su.ixneren.trades.packets.s2c.S2CTradeUpdateGem;
import su.ixneren.trades.packets.s2c.S2CTradeUpdateItems;
import su.ixneren.trades.server.config.MetaTradesConfig;

/**
 * Alice's trade window with Bob, driven through the host's input: each test gets a fresh trade
 * (Bob asks, Alice presses Y), and Alice's Escape ends it.
 */
class GuiTradeTest {

    static TradeExample ex;
    static Minecraft alice, bob;
    static final List<Object> sent = new ArrayList<>();

    @BeforeAll
    static void host() throws Exception {
        // The host prints into a discarded buffer and reads its config from a fresh temporary
        // folder. Its clients are listed in the order the names are given, so index 0 is Alice and
        // index 1 is Bob.
        ex = new TradeExample(new PrintStream(new ByteArrayOutputStream()), Files.createTempDirectory("config").toFile(), "Alice", "Bob");
        // Every outgoing packet is recorded, whoever receives it; tests that care about the
        // receiver check that player's window instead.
        Network.watcher = (receiver, packet) -> sent.add(packet);
        alice = Minecraft.clients.get(0);
        bob = Minecraft.clients.get(1);
    }

    @BeforeEach
    void open() {
        ex.play("Bob /trade Alice");
        ex.play("Alice key 21 y");
        // Clearing after the request and the acceptance leaves only the test's own packets, so the
        // emptiness and size checks count just those.
        sent.clear();
    }

    @AfterEach
    void close() {
        // The escape test has already closed the window, so key 1 is pressed only while a screen
        // is open; either way, the next test's request finds no trade running.
        if (alice.field_71462_r != null) ex.play("Alice key 1");
    }

    static void play(String player, String... lines) {
        // Each line gets the player's name in front, the form ex.play takes, and the lines are
        // played in order.
        for (String line : lines) ex.play(player + " " + line);
    }

    /** Clicks on slot i: of the inventory copy's hotbar, of your half, of the other's half. */
    static String inv(int i) {
        // Worked: inv(2) gives "click 851 1022"; hotbar slots lie 54 pixels apart along one row.
        return "click " + (743 + 54 * i) + " 1022";
    }

    static String your(int i) {
        // Nine slots per row, 54 pixels apart: your(10) is column 1, row 1, so it gives "click 535
        // 440".
        return "click " + (481 + 54 * (i % 9)) + " " + (386 + 54 * (i / 9));
    }

    static String opp(int i) {
        // Same grid as your(), shifted 523 pixels to the right.
        return "click " + (1004 + 54 * (i % 9)) + " " + (386 + 54 * (i / 9));
    }

    static GuiTrade gui(Minecraft mc) {
        // Casts whatever screen is open, so it throws once the window has closed.
        return (GuiTrade) mc.field_71462_r;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> sent(Class<T> type) {
        // Keeps send order; the unchecked cast holds because only instances of type pass the
        // filter.
        return (List<T>) sent.stream().filter(type::isInstance).collect(Collectors.toList());
    }

    /** Steps until a packet of that type has gone out, at most UPDATE_TICK_RATE times. */
    static <T> List<T> await(Class<T> type) {
        // Stops as soon as the packet appears; if it never does, an empty list comes back and the
        // caller's get(0) fails.
        for (int i = 0; i < GuiTrade.UPDATE_TICK_RATE && sent(type).isEmpty(); i++) ex.step();
        return sent(type);
    }

    /** One more frame of that client, and the text it drew. */
    static List<String> frame(Minecraft mc) {
        mc.frame();
        // Returns a copy, so the result keeps this frame's text whatever later frames do to
        // RenderUtils.drawn.
        return new ArrayList<>(RenderUtils.drawn);
    }

    static String str(Object o) {
        // String.valueOf turns an empty slot into "null" instead of throwing, so slots compare as
        // strings such as "64xstone@0".
        return String.valueOf(o);
    }

    @Test
    void clicksMoveStacksAndTheChangesGoOutAsOneUpdate() {
        TradeClientData data = gui(alice).data;
        // Left: 64 stone up and down; right: 3 of 5 diamonds up, one down; shift: the sword across.
        play("Alice", inv(0), your(0), inv(1) + " 1", your(1) + " 1", "shift on", inv(2), "shift off");

        assertNull(data.inv[0]);
        assertEquals("64xstone@0", str(data.yourItems[0]));
        // Worked: with 5 diamonds, the right-click takes 3 and leaves 2 in inv[1]; the right-click
        // on your(1) puts down 1, so 2 stay in hand.
        assertEquals("2xdiamond@0", str(data.inv[1]));
        assertEquals("1xdiamond@0", str(data.yourItems[1]));
        assertEquals("2xdiamond@0", str(gui(alice).currentHandItemStack));
        assertNull(data.inv[2]);
        assertEquals("1xdiamond_sword@0", str(data.yourItems[2]));

        List<C2STradeUpdateItems> updates = await(C2STradeUpdateItems.class);
        assertEquals(1, updates.size());
        // A TreeMap sorts by slot index, so the comparison holds whatever order the packet lists
        // its slots in.
        Map<Integer, String> offered = new TreeMap<>();
        for (int i = 0; i < updates.get(0).getIndexes().length; i++)
            offered.put(updates.get(0).getIndexes()[i], str(updates.get(0).getStacks()[i]));
        assertEquals("{0=64xstone@0, 1=1xdiamond@0, 2=1xdiamond_sword@0}", offered.toString());
        // Bob's window already holds Alice's slot 2, so the single batched update was relayed to
        // him.
        assertEquals("1xdiamond_sword@0", str(gui(bob).data.oppositeItems[2]));
        // A whole further update period with nothing changed sends nothing more.
        for (int i = 0; i < GuiTrade.UPDATE_TICK_RATE; i++) ex.step();
        assertEquals(1, sent(C2STradeUpdateItems.class).size());
    }

    @Test
    void theOthersHalfIsNeitherTakenFromNorFilled() {
        // Bob takes his sword and puts it in his slot 0, which after relay is Alice's opposite
        // slot 0.
        play("Bob", inv(2), your(0));
        await(S2CTradeUpdateItems.class);
        TradeClientData data = gui(alice).data;
        assertEquals("1xdiamond_sword@0", str(data.oppositeItems[0]));

        play("Alice", opp(0));
        // A click on the other's half picks nothing up.
        assertNull(gui(alice).currentHandItemStack);

        // One stone in each of the 36 slots of her half: a shift-clicked sword has nowhere to go.
        play("Alice", inv(0));
        // Worked: 64 stone less one per slot over 36 slots leaves 28 in hand, which the next click
        // on inv(0) puts back.
        for (int i = 0; i < 36; i++) play("Alice", your(i) + " 1");
        play("Alice", inv(0), "shift on", inv(2), "shift off");
        assertEquals("28xstone@0", str(data.inv[0]));
        assertEquals("1xdiamond_sword@0", str(data.inv[2]));
        // Bob's sword is still the only item in that half, so the shift-click did not spill into
        // it either.
        assertEquals(1, Arrays.stream(data.oppositeItems).filter(s -> s != null).count());
    }

    @Test
    void goldAndGemInputsTakeDigitsShownInGroups() {
        GuiTrade gui = gui(alice);
        // The click at (600, 610) focuses the gold input; the trailing x is not taken, since only
        // digits are.
        play("Alice", "click 600 610", "type 1234567x");
        assertTrue(frame(alice).contains("1 234 567"));
        assertEquals(1234567, gui.data.getYourGold());
        assertEquals(1234567, await(C2STradeUpdateGold.class).get(0).getNewGold());

        // A click between the grouped "2" and "3" puts the cursor between the raw digits.
        play("Alice", "click 541 610", "type 0");
        // Worked: "1 234 567" with the cursor after "12" takes the 0 there, giving 12034567.
        assertEquals(12034567, gui.data.getYourGold());
        assertTrue(frame(alice).contains("12 034 567"));

        play("Alice", "key 207");
        // After key 207, eight presses of key 14 remove all eight digits; the emptied field reads
        // "0" rather than blank.
        for (int i = 0; i < 8; i++) play("Alice", "key 14");
        assertEquals(0, gui.data.getYourGold());
        assertEquals("0", gui.goldInput.getText());

        // (600, 676) is the gem input; the letter in "4a2" is dropped, and gold stays 0, so typing
        // reached only the focused input.
        play("Alice", "click 600 676", "type 4a2");
        assertEquals(42, gui.data.getYourGem());
        assertEquals(0, gui.data.getYourGold());
        assertEquals(42, await(C2STradeUpdateGem.class).get(0).getNewGem());
    }

    @Test
    void readyButtonIsDeadWhileEmptyAndFlipsTheFlag() {
        play("Alice", "click 600 750");
        // With nothing offered, the click at (600, 750) sends no ready state.
        assertTrue(sent(C2SUpdateReadyState.class).isEmpty());

        play("Alice", inv(0), your(0), "click 600 750");
        assertTrue(gui(alice).data.isYourReady());
        // Once a stone stack is offered, the same click sets Alice ready, and Bob's window shows
        // the other side ready.
        assertTrue(gui(bob).data.isOppositeReady());
        play("Alice", "click 600 750");
        // Two packets, true then false: the second click clears the flag and is sent as well.
        assertEquals(Arrays.asList(true, false), sent(C2SUpdateReadyState.class).stream()
            .map(C2SUpdateReadyState::isNewState).collect(Collectors.toList()));
    }

    @Test
    void chatSendsWrapsAndItsPanelMovesAndResizes() throws Exception {
        GuiChat chat = gui(alice).getChat();
        // (100, 1055) focuses the chat input, and key 28 sends the text and empties the input.
        play("Alice", "click 100 1055", "type hello there", "key 28");
        assertEquals("hello there", sent(C2STradeMessage.class).get(0).getMessage());
        assertEquals("", chat.input.getText());
        assertTrue(frame(bob).contains("hello there "));

        // A message of another trade is dropped.
        new S2CTradeMessage(new TradeId(UUID.randomUUID(), MetaTradesConfig.serverName), "stale", Author.SYSTEM)
            .sendToPlayer(ex.server.func_71203_ab().func_152612_a("Alice"));
        assertFalse(frame(alice).contains("stale "));

        // The corner (right end of the top strip) resizes within 300x200..1000x800, the bottom edge fixed.
        drag(460, 855, 3000, 0);
        // Worked: dragging the corner far up and right clamps the panel to 1000 by 800, with the
        // bottom kept at 280 + 800 = 1080. Dragging back down and left gives the 300 by 200
        // minimum, with its top at 880.
        assertArrayEquals(new float[] {1, 280, 1000, 800}, box(chat));
        drag(990, 285, 10, 1075);
        assertArrayEquals(new float[] {1, 880, 300, 200}, box(chat));

        // The second word would end the first line within a space of the wrap width, so it starts the next;
        // a word longer than a line follows.
        String message = rep("a", 18) + " " + rep("b", 18) + " " + rep("c", 80);
        play("Alice", "click 100 1055", "type " + message, "key 28");
        List<String> lines = new ArrayList<>();
        // Keeps only drawn strings of two or more characters made of a, b, c and spaces, which
        // leaves out names, amounts and other drawn text.
        for (String line : frame(alice)) if (line.matches("[abc ]{2,}")) lines.add(line.trim());
        // One line for each word, the long one starting on the second's line and cut after 36 chars.
        assertEquals(4, lines.size(), lines.toString());
        // With spaces removed, the lines join back into the message, so wrapping neither lost nor
        // repeated characters.
        assertEquals(message.replace(" ", ""), String.join("", lines).replace(" ", ""));
        // The wrap width is the panel's less 15 a side.
        for (String line : lines)
            assertTrue(CustomFontRenderer.getStringWidth(FontTypes.pixelSmoothSoft, line, 14) <= box(chat)[2] - 30, line);

        // The rest of the strip moves it, within the screen.
        alice.press(100, 885, 0);
        ex.step();
        alice.move(600, 400);
        ex.step();
        // Worked: the pointer moved by +500 and -485, and so did the panel: 1 + 500 = 501 and 880
        // - 485 = 395.
        assertArrayEquals(new float[] {501, 395, 300, 200}, box(chat));
        alice.move(5000, -50);
        ex.step();
        alice.release(0);
        ex.step();
        // A move far off-screen clamps the panel to x 1620 and y 0, so its 300-pixel width ends at
        // 1920.
        assertArrayEquals(new float[] {1620, 0, 300, 200}, box(chat));
    }

    static String rep(String s, int n) {
        // Worked: new char[3] holds three NUL characters, and replacing each with "a" gives "aaa".
        return new String(new char[n]).replace("\0", s);
    }

    static void drag(int x, int y, int toX, int toY) {
        // Press, move and release are each followed by a step, so the client handles one input
        // before the next arrives.
        alice.press(x, y, 0);
        ex.step();
        alice.move(toX, toY);
        ex.step();
        alice.release(0);
        ex.step();
    }

    /** The chat panel's x, y, w and h on the screen. */
    static float[] box(GuiChat chat) throws Exception {
        float[] box = new float[4];
        String[] names = {"x", "y", "w", "h"};
        for (int i = 0; i < 4; i++) {
            // The fields are private, so they are read by reflection; a renamed field throws
            // NoSuchFieldException.
            Field field = GuiChat.class.getDeclaredField(names[i]);
            field.setAccessible(true);
            box[i] = field.getFloat(chat);
        }
        return box;
    }

    @Test
    void escapeClosesBothWindowsWithNotices() {
        // The id is read while the window is still open, because key 1 closes it.
        TradeId id = gui(alice).data.id;
        play("Alice", "key 1");
        // Exactly one close packet goes out, and it carries this trade's id.
        assertEquals(Arrays.asList(id), sent(C2STradeClose.class).stream().map(C2STradeClose::getTradeId).collect(Collectors.toList()));
        assertNull(alice.field_71462_r);
        assertNull(bob.field_71462_r);
        assertEquals("You closed the trade with Bob", alice.chat.get(alice.chat.size() - 1));
        assertEquals("Alice closed the trade", bob.chat.get(bob.chat.size() - 1));
    }

    @Test
    void frameDrawsPreviewsTheOthersAmountsGemPricesAndTooltip() {
        // The gem price limits are static config shared with other tests, so they are saved here
        // and restored in finally even when an assertion fails.
        long min = MetaTradesConfig.minGemPrice, max = MetaTradesConfig.maxGemPrice;
        MetaTradesConfig.minGemPrice = 1500;
        MetaTradesConfig.maxGemPrice = 25000;
        try {
            play("Bob", "click 600 610", "type 4321", "click 600 676", "type 12");
            // Bob types 4321 gold and then 12 gems; waiting for the gem update, the later of the
            // two, lets both amounts reach Alice.
            await(S2CTradeUpdateGem.class);
            // Hovering over inv(0), Alice's stone stack, makes this frame draw its tooltip.
            alice.move(743, 1022);
            List<String> drawn = frame(alice);
            assertTrue(drawn.containsAll(Arrays.asList("Alice", "Bob", "4 321", "12", "§fstone")), drawn.toString());
            // The configured minimum and maximum are drawn grouped like the inputs, 1500 as "1
            // 500" and 25000 as "25 000", inside coloured strings.
            assertTrue(drawn.stream().anyMatch(s -> s.contains("§61 500")), drawn.toString());
            assertTrue(drawn.stream().anyMatch(s -> s.contains("§625 000")), drawn.toString());
        } finally {
            MetaTradesConfig.minGemPrice = min;
            MetaTradesConfig.maxGemPrice = max;
        }
    }
}
