/*
 * A server-to-server message that changes some of a player's item slots in a trade. It pairs slot
 * positions with the stacks that go into them. When it arrives, the receiving server writes the
 * stacks into that player's side of the trade and forwards the same arrays to the other
 * participant as an S2CTradeUpdateItems. Equality and hashing compare both arrays by their
 * contents.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerPacket;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.item.ItemStack;

import su.ixneren.trades.packets.s2c.S2CTradeUpdateItems;
import su.ixneren.trades.server.Trade;

@ElegantPacket
public final class S2STradeUpdateItems implements ServerToServerPacket {
    private final UUID tradeUUID;
    private final UUID playerUUID;
    /**
     * indexes[i] is the slot that receives stacks[i], so both arrays are read in step and must
     * line up.
     */
    private final int[] indexes;
    private final ItemStack[] stacks;

    public S2STradeUpdateItems(UUID tradeUUID, UUID playerUUID, int[] indexes, ItemStack[] stacks) {
        this.tradeUUID = tradeUUID;
        this.playerUUID = playerUUID;
        this.indexes = indexes;
        this.stacks = stacks;
    }

    public UUID getTradeUUID() {
        return this.tradeUUID;
    }

    public UUID getPlayerUUID() {
        return this.playerUUID;
    }

    public int[] getIndexes() {
        return this.indexes;
    }

    public ItemStack[] getStacks() {
        return this.stacks;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof S2STradeUpdateItems)) {
            return false;
        } else {
            S2STradeUpdateItems other = (S2STradeUpdateItems)o;
            Object this$tradeUUID = this.getTradeUUID();
            Object other$tradeUUID = other.getTradeUUID();
            if (this$tradeUUID == null) {
                if (other$tradeUUID != null) {
                    return false;
                }
            } else if (!this$tradeUUID.equals(other$tradeUUID)) {
                return false;
            }

            Object this$playerUUID = this.getPlayerUUID();
            Object other$playerUUID = other.getPlayerUUID();
            if (this$playerUUID == null) {
                if (other$playerUUID != null) {
                    return false;
                }
            } else if (!this$playerUUID.equals(other$playerUUID)) {
                return false;
            }

            // Arrays.equals is used for the int array and deepEquals for the object array, so both
            // are compared by content rather than by reference.
            if (!Arrays.equals(this.getIndexes(), other.getIndexes())) {
                return false;
            } else if (!Arrays.deepEquals(this.getStacks(), other.getStacks())) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $tradeUUID = this.getTradeUUID();
        result = result * PRIME + ($tradeUUID == null ? 43 : $tradeUUID.hashCode());
        Object $playerUUID = this.getPlayerUUID();
        result = result * PRIME + ($playerUUID == null ? 43 : $playerUUID.hashCode());
        // Both arrays add content-based hashes, which keeps hashCode consistent with equals.
        result = result * PRIME + Arrays.hashCode(this.getIndexes());
        result = result * PRIME + Arrays.deepHashCode(this.getStacks());
        return result;
    }

    public String toString() {
        return "S2STradeUpdateItems(tradeUUID=" + this.getTradeUUID() + ", playerUUID=" + this.getPlayerUUID() + ", indexes=" + Arrays.toString(this.getIndexes()) + ", stacks=" + Arrays.deepToString(this.getStacks()) + ")";
    }

    @Override
    public void onReceive() {
        // Ignored unless the player has a part in a trade that this server keeps.
        Trade.runIfMember(tradeUUID, playerUUID, (trade, user) -> {
            // For example, indexes {0, 3} with stacks {a, b} sets items[0] to a and items[3] to b.
            // The loop is bounded by indexes.length, so stacks needs at least that many entries,
            // and each index must fall within user.items or the write throws.
            for (int i = 0; i < indexes.length; i++) user.items[indexes[i]] = stacks[i];
            // The same index and stack arrays are forwarded with the local trade.id, so the other
            // participant applies exactly the slots that were changed here.
            trade.getOpposite(user).send(new S2CTradeUpdateItems(trade.id, indexes, stacks));
        });
    }
}
