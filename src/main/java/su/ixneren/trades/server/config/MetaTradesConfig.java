/*
 * Static settings read once through Properties. load overwrites only the keys present in the file,
 * so the values already held serve as defaults for missing keys.
 */
package su.ixneren.trades.server.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from the mod's config file at pre-init. A missing file or key keeps its default.
 */
public final class MetaTradesConfig {
    /**
     * Lowest and highest gold price of one gem, shown in the trade window and checked by the server.
     */
    public static long minGemPrice = 100;
    public static long maxGemPrice = 10_000;
    /**
     * This server's own name: new trades are kept here and named by it.
     */
    public static String serverName = "server";

    public static void load(File file) throws IOException {
        if (!file.exists()) return;
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        // minGemPrice=5 sets 5, and a missing key keeps its current value. A value that is not a
        // number throws NumberFormatException, and the keys after it stay unread.
        minGemPrice = Long.parseLong(properties.getProperty("minGemPrice", String.valueOf(minGemPrice)));
        maxGemPrice = Long.parseLong(properties.getProperty("maxGemPrice", String.valueOf(maxGemPrice)));
        serverName = properties.getProperty("serverName", serverName);
    }

    private MetaTradesConfig() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
