/*
 * Client-side state of one trade, reached through the open GuiTrade screen: each side's 36 item
 * cells, gold, gem and ready flags, plus an inventory array made from the player's main inventory
 * at construction. runIfPresent finds the data only when the current screen is a GuiTrade whose
 * trade id matches, so a call for a closed or different trade runs the optional else action
 * instead. Toggling readiness only sends a request; the local flags change only through the
 * two-argument updateReadyState. buildVerifyData packs the current values into a TradeVerifyData.
 */
package su.ixneren.trades.client;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import su.ixneren.trades.common.StackUtils;
import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.common.TradeState;
import su.ixneren.trades.common.TradeVerifyData;
import su.ixneren.trades.packets.c2s.C2SUpdateReadyState;

public class TradeClientData {

    public final GuiTrade gui;
    public final TradeId id;
    public final Minecraft mc;
    public final String opposite;
    public final UUID oppositeUUID;
    /**
     * Built by StackUtils.copy from the main inventory array when the trade opens.
     */
    public final ItemStack[] inv;
    public final ItemStack[] yourItems;
    public final ItemStack[] oppositeItems;

    public TradeState state = TradeState.ACTIVE;
    protected boolean yourReady = false;
    protected boolean oppositeReady = false;
    protected long yourGold;
    protected long oppositeGold;
    protected long yourGem;
    protected long oppositeGem;

    public TradeClientData(GuiTrade gui,
                           TradeId id,
                           Minecraft mc,
                           String opposite,
                           UUID oppositeUUID) {
        this.gui = gui;
        this.id = id;
        this.mc = mc;
        this.opposite = opposite;
        this.oppositeUUID = oppositeUUID;
        inv = StackUtils.copy(mc.field_71439_g.field_71071_by.field_70462_a);
        // Indices given to updateOppositeItems must fall within these 36 cells.
        yourItems = new ItemStack[36];
        oppositeItems = new ItemStack[36];
    }

    public static void runIfPresent(TradeId id, Consumer<TradeClientData> consumer) {
        runIfPresent(id, consumer, null);
    }

    /**
     * The id must match as well as the screen type, so data from a previous trade is never handed
     * to the consumer.
     */
    public static void runIfPresent(TradeId id, Consumer<TradeClientData> consumer, Runnable elseRun) {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen instanceof GuiTrade) {
            TradeClientData data = ((GuiTrade) screen).data;
            if (data.id.equals(id)) {
                consumer.accept(data);
                return;
            }
        }
        if (elseRun != null) elseRun.run();
    }

    public void updateReadyState() {
        // Requests the opposite of the current local flag; yourReady itself is not changed here.
        new C2SUpdateReadyState(id, !yourReady).sendToServer();
    }

    /**
     * Partial update: slots[i] names the cell that receives items[i], e.g. slots {2, 5} writes
     * cells 2 and 5 only. items must be at least as long as slots, and a null item clears its
     * cell.
     */
    public void updateOppositeItems(int[] slots, ItemStack[] items) {
        for (int i = 0; i < slots.length; i++) {
            oppositeItems[slots[i]] = items[i];
        }
    }

    public void updateReadyState(boolean yourReady, boolean oppositeReady) {
        this.yourReady = yourReady;
        this.oppositeReady = oppositeReady;
    }

    public TradeVerifyData buildVerifyData() {
        return new TradeVerifyData(
                yourGold,
                oppositeGold,
                yourGem,
                oppositeGem,
                yourItems,
                oppositeItems, yourReady, oppositeReady);
    }

    /**
     * True only when neither side offers anything, as judged by TradeVerifyData.isEmpty on gold,
     * gem and items.
     */
    public boolean isEmpty() {
        return TradeVerifyData.isEmpty(yourGold, yourGem, yourItems) && TradeVerifyData.isEmpty(oppositeGold, oppositeGem, oppositeItems);
    }

    public boolean isYourReady() {
        return yourReady;
    }

    public boolean isOppositeReady() {
        return oppositeReady;
    }

    public long getYourGold() {
        return yourGold;
    }

    public void setYourGold(long yourGold) {
        this.yourGold = yourGold;
    }

    public long getOppositeGold() {
        return oppositeGold;
    }

    public void setOppositeGold(long oppositeGold) {
        this.oppositeGold = oppositeGold;
    }

    public long getYourGem() {
        return yourGem;
    }

    public void setYourGem(long yourGem) {
        this.yourGem = yourGem;
    }

    public long getOppositeGem() {
        return oppositeGem;
    }

    public void setOppositeGem(long oppositeGem) {
        this.oppositeGem = oppositeGem;
    }
}
