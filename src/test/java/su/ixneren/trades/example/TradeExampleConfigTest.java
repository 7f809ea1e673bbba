/*
 * Writes minGemPrice=300 into the config file that the example reads from the working folder, and
 * plays the README session. It then checks that both players are told the trade was refused and
 * keep their starting holdings. The file, and the folder if this test made it, are removed even
 * when the session throws.
 */
package su.ixneren.trades.example;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The example reads config/metatrades.cfg of the folder it runs in, as the game reads its own.
 */
class TradeExampleConfigTest {

    @Test
    void aMinimumGemPriceInTheWorkingConfigFolderRefusesTheReadmeSession() throws Exception {
        File config = new File("config/metatrades.cfg");
        // Skips rather than overwrite or delete a file that already exists.
        assumeFalse(config.exists(), "config/metatrades.cfg is the user's own");
        // mkdir returns true only when it created the folder, so only a folder made here is
        // deleted afterwards.
        boolean madeFolder = config.getParentFile().mkdir();
        Files.write(config.toPath(), "minGemPrice=300\n".getBytes(StandardCharsets.UTF_8));
        String text;
        try {
            text = TradeExampleTest.playReadmeSession();
        } finally {
            config.delete();
            if (madeFolder) config.getParentFile().delete();
        }
        // Worked: the session offers 1000 gold for 5 gems, 200 per gem, which is below the 300
        // minimum, so the exchange is refused.
        String refusal = ", message=Gems go only for gold, at a price per gem within the range shown, author=SYSTEM)";
        for (String player : new String[] {"Alice", "Bob"}) {
            assertTrue(Arrays.stream(text.split("\\R")).anyMatch(line -> line.startsWith("-> " + player + ": S2CTradeMessage(") && line.endsWith(refusal)), player);
            assertTrue(text.contains(player + ": gold 10000, gems 100, inventory [64xstone@0, 5xdiamond@0, 1xdiamond_sword@0]"), player);
        }
    }
}
