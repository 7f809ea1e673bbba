// Stand-in for the maker's su.ixneren.lib Currency: a balance per player UUID, starting at 0.
package su.ixneren.lib.handlers.currency;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Currency {

    private final Map<UUID, Long> balances = new ConcurrentHashMap<>();

    public long get(UUID player) {
        return balances.getOrDefault(player, 0L);
    }

    /** A negative amount takes. */
    public void add(UUID player, long amount) {
        balances.merge(player, amount, Long::sum);
    }
}
