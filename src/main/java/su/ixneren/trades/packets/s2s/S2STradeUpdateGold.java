/*
 * A server-to-server message that carries a player's new gold amount within a trade. When it
 * arrives, the receiving server stores the amount on that player's side of the trade and forwards
 * it to the other participant as an S2CTradeUpdateGold. It has value-based equals, hashCode and
 * toString over its three fields.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerPacket;

import java.util.UUID;

import su.ixneren.trades.packets.s2c.S2CTradeUpdateGold;
import su.ixneren.trades.server.Trade;

@ElegantPacket
public final class S2STradeUpdateGold implements ServerToServerPacket {
    private final UUID tradeUUID;
    private final UUID playerUUID;
    /**
     * This is an absolute amount, and onReceive assigns it in place of the stored gold value
     * rather than adding it to it.
     */
    private final long newGold;

    public S2STradeUpdateGold(UUID tradeUUID, UUID playerUUID, long newGold) {
        this.tradeUUID = tradeUUID;
        this.playerUUID = playerUUID;
        this.newGold = newGold;
    }

    public UUID getTradeUUID() {
        return this.tradeUUID;
    }

    public UUID getPlayerUUID() {
        return this.playerUUID;
    }

    public long getNewGold() {
        return this.newGold;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof S2STradeUpdateGold)) {
            return false;
        } else {
            S2STradeUpdateGold other = (S2STradeUpdateGold)o;
            // The primitive long is compared directly, and the two UUIDs are then compared with
            // null counted as equal only to null.
            if (this.getNewGold() != other.getNewGold()) {
                return false;
            } else {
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

                return true;
            }
        }
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        long $newGold = this.getNewGold();
        // This folds the 64-bit value into an int by XORing its high half into its low half. For
        // example, 2^32 + 7 gives 1 XOR (2^32 + 7) = 2^32 + 6, which truncates to 6.
        result = result * PRIME + (int)($newGold >>> 32 ^ $newGold);
        Object $tradeUUID = this.getTradeUUID();
        result = result * PRIME + ($tradeUUID == null ? 43 : $tradeUUID.hashCode());
        Object $playerUUID = this.getPlayerUUID();
        result = result * PRIME + ($playerUUID == null ? 43 : $playerUUID.hashCode());
        return result;
    }

    public String toString() {
        return "S2STradeUpdateGold(tradeUUID=" + this.getTradeUUID() + ", playerUUID=" + this.getPlayerUUID() + ", newGold=" + this.getNewGold() + ")";
    }

    @Override
    public void onReceive() {
        // Ignored unless the player has a part in a trade that this server keeps.
        Trade.runIfMember(tradeUUID, playerUUID, (trade, user) -> {
            // The value is stored on the sending user's side of the trade before it is forwarded,
            // so this server's copy matches what the other participant is told.
            user.gold = newGold;
            // The client packet carries trade.id from the local trade rather than the raw UUID
            // field from this message.
            trade.getOpposite(user).send(new S2CTradeUpdateGold(trade.id, newGold));
        });
    }
}
