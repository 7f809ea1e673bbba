/*
 * A server-to-server request asking the receiving server to take a set of item stacks from a
 * player and to answer with a Boolean. It holds the player's UUID and the stack array. Equality
 * and hashing compare the array by its contents instead of by reference.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToServerRequest;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.trades.server.TradeUser;

@ElegantPacket
public final class S2STradePlayerConsume implements ServerToServerRequest<Boolean> {
    private final UUID playerUUID;
    /**
     * The constructor keeps the caller's array, and getConsume returns that same reference, so
     * later changes to the array by either side are visible through the packet.
     */
    private final ItemStack[] consume;

    public S2STradePlayerConsume(UUID playerUUID, ItemStack[] consume) {
        this.playerUUID = playerUUID;
        this.consume = consume;
    }

    public UUID getPlayerUUID() {
        return this.playerUUID;
    }

    public ItemStack[] getConsume() {
        return this.consume;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof S2STradePlayerConsume)) {
            return false;
        } else {
            S2STradePlayerConsume other = (S2STradePlayerConsume)o;
            Object this$playerUUID = this.getPlayerUUID();
            Object other$playerUUID = other.getPlayerUUID();
            if (this$playerUUID == null) {
                if (other$playerUUID != null) {
                    return false;
                }
            } else if (!this$playerUUID.equals(other$playerUUID)) {
                return false;
            }

            // deepEquals compares the two arrays element by element, so two packets with equal
            // stacks in the same order are equal even if they use different arrays.
            if (!Arrays.deepEquals(this.getConsume(), other.getConsume())) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $playerUUID = this.getPlayerUUID();
        // A null UUID adds the constant 43 instead of throwing, and each field's term is
        // multiplied by 59 before the next term is added.
        result = result * PRIME + ($playerUUID == null ? 43 : $playerUUID.hashCode());
        result = result * PRIME + Arrays.deepHashCode(this.getConsume());
        return result;
    }

    public String toString() {
        return "S2STradePlayerConsume(playerUUID=" + this.getPlayerUUID() + ", consume=" + Arrays.deepToString(this.getConsume()) + ")";
    }

    /**
     * True when the player is on this server and all the stacks were taken from him.
     */
    @Override
    public Boolean onReceive() {
        EntityPlayerMP player = TradeUser.getPlayer(playerUUID);
        // Because && short-circuits, consume is never called when the player is not found here,
        // and the answer is false.
        return player != null && TradeUser.consume(player, consume);
    }
}
