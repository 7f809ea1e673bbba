/*
 * Turns trade failures into text looked up under keys prefixed with trades.errors., through one
 * shared static ExceptionHandler, and offers a stack-trace printer that tolerates null.
 */
package su.ixneren.trades.server.utils;

import net.minecraft.util.StatCollector;

import su.ixneren.sync.common.exceptions.trade.TradeProcessFailedException;
import su.ixneren.sync.common.exceptions.trade.TradeVerifyFailedException;
import su.ixneren.sync.common.exceptions.utils.ExceptionHandler;

public final class ThrowableUtils {
    private static String toLocal(String type) {
        return StatCollector.func_74838_a("trades.errors." + type);
    }

    private static String toLocal(String type, Object... args) {
        return StatCollector.func_74837_a("trades.errors." + type, args);
    }

    /**
     * Verify and process failures build their key from the lower-cased name() of their type field,
     * so a type named FOO on a verify failure gives trades.errors.verify.foo. Any other throwable
     * uses the unknown key and passes the throwable itself as the format argument.
     */
    public static final ExceptionHandler<String> handler = ExceptionHandler.<String>of()
            .add(TradeVerifyFailedException.class, throwable -> toLocal("verify." + throwable.type.name().toLowerCase()))
            .add(TradeProcessFailedException.class, throwable -> toLocal("process." + throwable.type.name().toLowerCase()))
            .setUnknownHandler(throwable -> toLocal("unknown", throwable));

    /**
     * Reports whether t was non-null, so callers can log and branch in one call.
     */
    public static boolean printIfPresent(Throwable t) {
        if (t != null) {
            t.printStackTrace();
            return true;
        }
        return false;
    }

    private ThrowableUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
