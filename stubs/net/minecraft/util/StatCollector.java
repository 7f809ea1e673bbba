// Stand-in for Minecraft 1.7.10's net.minecraft.util.StatCollector: translations from the loaded lang files.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class StatCollector {

    private static final Map<String, String> translations = new HashMap<>();

    /** The translation of the key, or the key itself when there is none. */
    public static String func_74838_a(String key) {
        return translations.getOrDefault(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        // A bad format throws here; the game returns the text prefixed by Format error.
        return String.format(func_74838_a(key), args);
    }

    /** Host API: reads {@code key=value} lines (UTF-8); blank lines and {@code #} comments are skipped. */
    @SneakyThrows
    public static void load(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq < 0) continue;
                translations.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }
}
