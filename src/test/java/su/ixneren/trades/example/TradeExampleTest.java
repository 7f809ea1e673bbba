/*
 * Runs the example's main on the README's session file, with standard input and output swapped,
 * and returns everything printed. The test checks that log for each stage of a trade: a name not
 * online, the request and its notification, both windows, offer packets, the verify view and the
 * final holdings. TradeExampleConfigTest plays the same session through playReadmeSession.
 */
package su.ixneren.trades.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TradeExampleTest {

    @Test
    void theReadmeSessionPrintsEachStepAndEndsWithTheOffersExchanged() throws Exception {
        String text = playReadmeSession();
        // Worked from 10000 gold, 100 gems and 5 diamonds each: Alice pays 1000 gold and 64 stone
        // for 5 gems and 5 diamonds, ending with 9000, 105 and 10 diamonds. Bob ends with 11000,
        // 95 and two stone stacks.
        for (String expected : new String[] {
            "Bob chat: §7[§aТрейды§7] §cИгрок §eAlcie §cне в сети",
            "-> Alice: S2CRequestTrade(fromName=Bob",
            "[Принять (key 21)",
            "Alice screen: GuiTrade",
            "Bob screen: GuiTrade",
            "Alice -> server: C2STradeUpdateItems(",
            "-> Bob: S2CTradeUpdateGold(",
            "Alice window: TradeVerifyData(yourGold=1000, oppositeGold=0, yourGem=0, oppositeGem=5, yourStacks=[64xstone@0",
            "-> Alice: S2CTradeMessage(",
            "Alice notification: §aТрейд с игроком §eBob §aуспешно завершён",
            "Alice: gold 9000, gems 105, inventory [10xdiamond@0, 1xdiamond_sword@0]",
            "Bob: gold 11000, gems 95, inventory [64xstone@0, 64xstone@0, 1xdiamond_sword@0]"}) {
            // The expected string doubles as the failure message, so a missing line is named.
            assertTrue(text.contains(expected), expected);
        }
    }

    /**
     * Runs the README's command, from the project's folder, on example/session.txt; returns what it printed.
     */
    static String playReadmeSession() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        InputStream in = System.in;
        PrintStream out = System.out;
        // The path is relative, so the test must run with the project folder as the working
        // directory.
        try (InputStream session = new FileInputStream("example/session.txt")) {
            System.setIn(session);
            // Autoflush and UTF-8 mean every printed line, the Cyrillic ones included, is in the
            // buffer and decodes the same way it is read back.
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            TradeExample.main(new String[] {"Alice", "Bob"});
        } finally {
            // Restored in finally so that a throwing session doesn't leave the file and the buffer
            // as System.in and System.out for later tests.
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }
}
