/*
 * Presents one cell of a shared ItemStack array as a trade slot: reads and writes go straight to
 * parent[index], and changes made through set, append, reduce or swap call the optional update
 * handler. The static draw renders any stack with its count and a hover overlay, and the instance
 * draw also records the slot as the GUI's hovered slot while the player holds nothing. Stack
 * limits come from the item's max stack size, and equality is delegated to StackUtils.
 */
package su.ixneren.trades.client;

import java.util.Iterator;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.notify.MetaScaleValue;
import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.trades.common.StackUtils;

public class SlotTrade {

    /**
     * Base sizes 24 and 48 are wrapped in MetaScaleValue; get() gives the size actually used for
     * drawing.
     */
    private static final MetaScaleValue stackAmountFontSize = new MetaScaleValue(24);
    private static final MetaScaleValue slotSize = new MetaScaleValue(48);
    private static final Minecraft mc = Minecraft.func_71410_x();

    public final int index;
    public final int group;
    private final GuiTrade gui;
    /**
     * Backing array owned elsewhere; this slot keeps only its index into it, so other holders of
     * the array see every change.
     */
    private final ItemStack[] parent;
    private final float x;
    private final float y;
    private Consumer<SlotTrade> updateHandler;
    /**
     * Only stored and returned here.
     */
    private boolean visual = false;

    public SlotTrade(GuiTrade gui,
                     ItemStack[] parent,
                     int index, int group,
                     float x, float y) {
        this.gui = gui;
        this.parent = parent;
        this.index = index;
        this.group = group;
        this.x = x;
        this.y = y;
    }

    /**
     * Returns whether the square is hovered; hover is tested only when emitHover is true, against
     * the GUI's current layer. Items render at 16 pixels, so size/16 is the scale, e.g. size 48
     * gives 3.
     */
    public static boolean draw(GuiTrade trade,
                               ItemStack item,
                               float x,
                               float y,
                               boolean emitHover) {
        float size = slotSize.get();
        boolean hovered = emitHover && trade.isHover(x, y, size, size, trade.layer);
        if (item != null) {
            RenderUtils.drawGuiItem(item, x, y, size / 16);
            // The count is drawn only for stacks of two or more, near the bottom-right corner, 1
            // scaled unit in.
            if (item.field_77994_a > 1) {
                float padding = ScaleManager.get(3);
                CustomFontRenderer.drawShadowText(FontTypes.pixelSmoothSoft,
                        String.valueOf(item.field_77994_a),
                        x + size - ScaleManager.get(1),
                        y + size - stackAmountFontSize.get() - ScaleManager.get(1),
                        stackAmountFontSize.get(), 0xffffff, padding, padding, PlaceType.LEFT, 1, 1);
            }
        }
        if (hovered) {
            // Half-transparent white, drawn after the item so it covers it.
            RenderUtils.drawColoredRectWidthHeight(x, y, size, size, ColorUtils.getWithRGB(0xffffff), 0.5f);
        }
        return hovered;
    }

    /**
     * Builds span-wrapped tooltip markup: the first line gets the item's rarity color code after
     * the section sign, each later line gets color code 7; an empty list gives an empty string.
     */
    private static String generateTooltip(ItemStack item) {
        Iterator<String> list = item.func_82840_a(mc.field_71439_g, mc.field_71474_y.field_82882_x).iterator();
        StringBuilder stringBuilder = new StringBuilder();
        if (list.hasNext())
            stringBuilder.append("<span>").append('§').append(item.func_77953_t().field_77937_e.func_96298_a()).append(list.next()).append("</span>");
        while (list.hasNext()) {
            stringBuilder.append("<span>").append("§").append("7").append(list.next()).append("</span>");
        }
        return stringBuilder.toString();
    }

    protected void onUpdate() {
        if (updateHandler != null) updateHandler.accept(this);
    }

    public boolean isEmpty() {
        return get() == null;
    }

    public int size() {
        return isEmpty() ? 0 : get().field_77994_a;
    }

    public ItemStack get() {
        return parent[index];
    }

    public void set(ItemStack stack) {
        parent[index] = stack;
        onUpdate();
    }

    /**
     * Adds up to count items of stack and returns how many were taken. Empty slot: stores a copy
     * of min(count, max stack size), e.g. count 80 with max 64 stores 64. Matching stack: only the
     * free room is taken, e.g. 60 held of 64 and count 10 adds 4. A differing item returns 0 and
     * leaves the slot alone.
     */
    public int append(ItemStack stack, int count) {
        if (parent[index] == null) {
            count = Math.min(count, stack.func_77976_d());
            if (count > 0) {
                parent[index] = StackUtils.copyWithSize(stack, count);
                onUpdate();
            }
            return count;
        } else if (isSame(stack)) {
            count = Math.min(count, parent[index].func_77976_d() - parent[index].field_77994_a);
            if (count > 0) {
                parent[index].field_77994_a += count;
                onUpdate();
            }
            return count;
        }

        return 0;
    }

    /**
     * Subtracts in place; at zero or below the slot is cleared through set. An empty slot is left
     * as it is.
     */
    public void reduce(int count) {
        if (parent[index] != null) {
            if ((parent[index].field_77994_a -= count) <= 0) set(null);
            onUpdate();
        }
    }

    public ItemStack copy() {
        ItemStack item = get();
        return item == null ? null : item.func_77946_l();
    }

    public ItemStack copy(int size) {
        return StackUtils.copyWithSize(get(), size);
    }

    /**
     * Returns the previous stack, which may be null.
     */
    public ItemStack swap(ItemStack stack) {
        ItemStack previous = get();
        set(stack);
        onUpdate();
        return previous;
    }

    /**
     * With returnIfThisEmpty, an empty slot matches anything. Otherwise compares against another
     * slot's stack or a raw ItemStack via StackUtils with the flag true; any other type gives
     * false.
     */
    public boolean isSame(Object stack, boolean returnIfThisEmpty) {
        if (returnIfThisEmpty && isEmpty()) return true;
        if (stack instanceof SlotTrade) return StackUtils.isItemStackEqual(get(), ((SlotTrade) stack).get(), true);
        else if (stack instanceof ItemStack)
            return StackUtils.isItemStackEqual(get(), (ItemStack) stack, true);
        return false;
    }

    public boolean isSame(Object stack) {
        return isSame(stack, false);
    }

    public boolean draw(boolean emitHover) {
        boolean hovered = draw(gui, get(), x, y, emitHover);
        // Recorded only while the hand is empty, so hovering during a drag does not replace the
        // target.
        if (hovered && gui.currentHandItemStack == null) gui.currentHoveredSlot = this;
        return hovered;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public SlotTrade setUpdateHandler(Consumer<SlotTrade> handler) {
        updateHandler = handler;
        return this;
    }

    public SlotTrade setVisual(boolean visual) {
        this.visual = visual;
        return this;
    }

    public boolean isVisual() {
        return visual;
    }
}
