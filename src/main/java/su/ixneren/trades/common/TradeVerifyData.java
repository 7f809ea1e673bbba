/*
 * Holds one player's view of a trade: the gold, gems, stack arrays and ready flags offered by
 * "you" and by the "opposite" player, all fixed at construction. hasBalance checks your amounts
 * against the shared gold and gem currencies, and exchange moves both offers through those same
 * currencies. equals, hashCode and toString treat the snapshot as a value and compare the stack
 * arrays slot by slot.
 */
package su.ixneren.trades.common;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

public final class TradeVerifyData {

    /**
     * These currency handles are fetched once when the class loads and shared by every instance;
     * hasBalance reads them and exchange writes through them.
     */
    private static final Currency gold = CurrencyHandler.getGoldCurrency();
    private static final Currency gem = CurrencyHandler.getGemCurrency();
    private static final Executor executor = Executors.newSingleThreadExecutor();
    public final long yourGold;
    public final long oppositeGold;
    public final long yourGem;
    public final long oppositeGem;
    public final ItemStack[] yourStacks;
    public final ItemStack[] oppositeStacks;
    public final boolean yourReady;
    public final boolean oppositeReady;

    /**
     * Returns true only when neither amount is positive and every slot is null, so zero or
     * negative amounts count as empty. For example, gold 0, gem 0 and stacks {null, null} give
     * true, while one non-null stack gives false. A null array throws NullPointerException.
     */
    public static boolean isEmpty(double gold, double gem, ItemStack[] stacks) {
        if (gold > 0 || gem > 0) return false;
        for (final ItemStack stack : stacks)
            if (stack != null)
                return false;

        return true;
    }

    /**
     * The arrays are stored as passed, so later changes to them show through this snapshot and its
     * equals and hashCode.
     */
    public TradeVerifyData(
            final long yourGold,
            final long oppositeGold,
            final long yourGem,
            final long oppositeGem,
            final ItemStack[] yourStacks,
            final ItemStack[] oppositeStacks,
            final boolean yourReady,
            final boolean oppositeReady) {
        this.yourGold = yourGold;
        this.oppositeGold = oppositeGold;
        this.yourGem = yourGem;
        this.oppositeGem = oppositeGem;
        this.yourStacks = yourStacks;
        this.oppositeStacks = oppositeStacks;
        this.yourReady = yourReady;
        this.oppositeReady = oppositeReady;
    }

    /**
     * Whether the player holds the gold and gems of his own offer, as this view shows it.
     */
    public boolean hasBalance(UUID player) {
        // Only your side is checked: holding 100 gold with yourGold 150 gives false, whatever
        // oppositeGold is.
        return gold.get(player) >= yourGold && gem.get(player) >= yourGem;
    }

    /**
     * Moves both offers' gold and gems: each player gives his own and gets the other's.
     */
    public void exchange(UUID you, UUID opposite) {
        // Each player receives the net difference, so the two adds for each currency sum to zero.
        // With yourGold 100 and oppositeGold 30, you get -70 and the opposite player gets +70. No
        // balance check happens here.
        gold.add(you, oppositeGold - yourGold);
        gold.add(opposite, yourGold - oppositeGold);
        gem.add(you, oppositeGem - yourGem);
        gem.add(opposite, yourGem - oppositeGem);
    }

    public long getYourGold() {
        return this.yourGold;
    }

    public long getOppositeGold() {
        return this.oppositeGold;
    }

    public long getYourGem() {
        return this.yourGem;
    }

    public long getOppositeGem() {
        return this.oppositeGem;
    }

    public ItemStack[] getYourStacks() {
        return this.yourStacks;
    }

    public ItemStack[] getOppositeStacks() {
        return this.oppositeStacks;
    }

    public boolean isYourReady() {
        return this.yourReady;
    }

    public boolean isOppositeReady() {
        return this.oppositeReady;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TradeVerifyData)) return false;
        final TradeVerifyData other = (TradeVerifyData) o;
        // Scalar fields are compared first, so a cheap mismatch returns early; Arrays.deepEquals
        // then matches the arrays slot by slot, nulls included.
        if (this.getYourGold() != other.getYourGold()) return false;
        if (this.getOppositeGold() != other.getOppositeGold()) return false;
        if (this.getYourGem() != other.getYourGem()) return false;
        if (this.getOppositeGem() != other.getOppositeGem()) return false;
        if (this.isYourReady() != other.isYourReady()) return false;
        if (this.isOppositeReady() != other.isOppositeReady()) return false;
        if (!Arrays.deepEquals(this.getYourStacks(), other.getYourStacks())) return false;
        if (!Arrays.deepEquals(this.getOppositeStacks(), other.getOppositeStacks())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each long is folded to an int by xoring its high and low halves (1 gives 1), and each
        // boolean maps to 79 or 97. All are mixed with multiplier 59 over the same fields that
        // equals compares.
        final long $yourGold = this.getYourGold();
        result = result * PRIME + (int) ($yourGold >>> 32 ^ $yourGold);
        final long $oppositeGold = this.getOppositeGold();
        result = result * PRIME + (int) ($oppositeGold >>> 32 ^ $oppositeGold);
        final long $yourGem = this.getYourGem();
        result = result * PRIME + (int) ($yourGem >>> 32 ^ $yourGem);
        final long $oppositeGem = this.getOppositeGem();
        result = result * PRIME + (int) ($oppositeGem >>> 32 ^ $oppositeGem);
        result = result * PRIME + (this.isYourReady() ? 79 : 97);
        result = result * PRIME + (this.isOppositeReady() ? 79 : 97);
        result = result * PRIME + Arrays.deepHashCode(this.getYourStacks());
        result = result * PRIME + Arrays.deepHashCode(this.getOppositeStacks());
        return result;
    }

    @Override
    public String toString() {
        return "TradeVerifyData(yourGold=" + this.getYourGold() + ", oppositeGold=" + this.getOppositeGold()
                + ", yourGem=" + this.getYourGem() + ", oppositeGem=" + this.getOppositeGem() + ", yourStacks="
                + Arrays.deepToString(this.getYourStacks()) + ", oppositeStacks="
                + Arrays.deepToString(this.getOppositeStacks()) + ", yourReady=" + this.isYourReady()
                + ", oppositeReady=" + this.isOppositeReady() + ")";
    }

}
