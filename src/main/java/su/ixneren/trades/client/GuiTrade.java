/*
 * Runs the client screen for a two-player trade: the player's inventory, the player's offer slots,
 * the partner's read-only offer slots, gold and gem amount inputs, a ready toggle, a chat panel
 * and a gem price panel. Slot edits and amount edits only mark state as dirty. The per-tick method
 * gathers those marks and sends them to the server at most once every UPDATE_TICK_RATE ticks.
 * Drawing places nearly every element relative to the cached position of the container image in
 * the parsed background, so that background must be rendered before the elements that read it.
 */
package su.ixneren.trades.client;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.IScaleXY;
import su.ixneren.lib.api.gui.utils.scale.IScaleXYWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleXY;
import su.ixneren.lib.api.gui.utils.scale.ScaleXYWH;
import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagImg;
import su.ixneren.sourengine.core.api.utils.ICacheParser;
import su.ixneren.sourengine.core.api.utils.IEngine;
import su.ixneren.sourengine.core.api.utils.IHasEngine;
import su.ixneren.trades.client.chat.GuiChat;
import su.ixneren.trades.client.components.MetaSeparatedNumberTextInput;
import su.ixneren.trades.client.player.TradePlayer;
import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.packets.c2s.C2STradeClose;
import su.ixneren.trades.packets.c2s.C2STradeUpdateGem;
import su.ixneren.trades.packets.c2s.C2STradeUpdateGold;
import su.ixneren.trades.packets.c2s.C2STradeUpdateItems;
import su.ixneren.trades.server.config.MetaTradesConfig;

public class GuiTrade extends GuiScreenMeta implements IHasEngine {
    /**
     * Number of ticks between batched syncs, counted down in ticker by the per-tick method.
     */
    public static final int UPDATE_TICK_RATE = 10;
    public static final ResourceLocation BG = new ResourceLocation("metatrades", "textures/gui/trade.png");

    /**
     * Shared by every instance; the static block below sets its hover border once, when the class
     * loads.
     */
    protected static final IEngine engine = IEngine.of();

    static {
        engine.getSettings()
            .setHoverBorderSize(2);
    }

    /**
     * Sizes and offsets in design units; the offsets are added to the container image's cached
     * origin or to the x/y fields.
     */
    private static final IScaleWH backDrop = ScaleWH.of(1920, 630);
    private static final IScaleWH container = ScaleWH.of(1049, 760);
    private static final IScaleXY posMainInventory = ScaleXY.of(284, 514);
    private static final IScaleXY posHotBar = ScaleXY.of(284, 688);
    private static final IScaleValue slotSize = ScaleValue.of(48);
    private static final IScaleValue slotPadding = ScaleValue.of(3);
    private static final IScaleXY posOppositeState = ScaleXY.of(542, 414);
    private static final IScaleXY posYourState = ScaleXY.of(19, 414);
    private static final IScaleWH stateSize = ScaleWH.of(486, 58);
    private static final IScaleXYWH inputGold = ScaleXYWH.of(70, 288, 409, 24);
    private static final IScaleXYWH inputGem = ScaleXYWH.of(70, 354, 409, 24);
    private static final IScaleXY oppositeGoldPos = ScaleXY.of(600, 290);
    private static final IScaleXY oppositeGemPos = ScaleXY.of(600, 354);
    /**
     * Groups thousands with a space and shows no decimals, so 1234567 is formatted as "1 234 567".
     */
    private static final NumberFormat NUMBER_FORMAT = createNumberFormat();
    private static NumberFormat createNumberFormat() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0", symbols);
    }

    public final TradeClientData data;

    protected final ICacheParser bg = ICacheParser.of(this);
    protected final ICacheParser title = ICacheParser.of(this);
    protected final ICacheParser p2pTitle = ICacheParser.of(this);
    protected final ICacheParser oppositeReady2Trade = ICacheParser.of(this);
    protected final ICacheParser oppositeNoReady2Trade = ICacheParser.of(this);
    protected final ICacheParser ready2TradeText = ICacheParser.of(this);
    protected final ICacheParser noReady2TradeText = ICacheParser.of(this);
    protected final ICacheParser oppositeGoldText = ICacheParser.of(this);
    protected final ICacheParser oppositeGemText = ICacheParser.of(this);

    /**
     * Accepts digits only and caps the length at 19 - 1 = 18 characters, the digit count of
     * Long.MAX_VALUE minus one. The largest value that can be typed, 999999999999999999, still
     * fits in a long.
     */
    protected final MetaSeparatedNumberTextInput goldInput = (MetaSeparatedNumberTextInput) new MetaSeparatedNumberTextInput(24)
        .setFont(FontTypes.minecraftSeven)
        .setTextColor(0xFFAA00)
        .setText("0")
        .setCursorColor(0xFFFFFF)
        .setCursorSize(ScaleWH.of(1, 27))
        .setFilter(Pattern.compile("[0-9]"))
        .setMaxStringLength(("" + Long.MAX_VALUE).length() - 1)
        .setRunnableDrawBackground(null);
    /**
     * Configured the same way as goldInput, so the same 18-digit cap keeps gem amounts inside the
     * long range.
     */
    protected final MetaSeparatedNumberTextInput gemInput = (MetaSeparatedNumberTextInput) new MetaSeparatedNumberTextInput(24)
        .setFont(FontTypes.minecraftSeven)
        .setTextColor(0x20A657)
        .setText("0")
        .setCursorColor(0xFFFFFF)
        .setCursorSize(ScaleWH.of(1, 27))
        .setFilter(Pattern.compile("[0-9]"))
        .setMaxStringLength(("" + Long.MAX_VALUE).length() - 1)
        .setRunnableDrawBackground(null);

    // drawing
    private final Minecraft mc;
    /**
     * One instance is reused to draw both players' models. drawUsers replaces it when the world
     * changes, and it is dropped when the screen closes.
     */
    private TradePlayer previewPlayer;
    private final List<SlotTrade> slots = new ArrayList<>();
    private final GuiChat chat;
    public int ticker = 0;

    /**
     * Set to null at the start of each frame before the slots are drawn. A tooltip is drawn only
     * if it is non-null and not empty after drawInventory.
     */
    public SlotTrade currentHoveredSlot = null;
    /**
     * Stack carried on the cursor between clicks; drawInventory draws it last, at the mouse
     * position.
     */
    public ItemStack currentHandItemStack = null;

    /**
     * Being a set, a slot changed several times between syncs is sent only once, with whatever
     * stack it holds at send time.
     */
    public Set<SlotTrade> slotsToUpdate = new HashSet<>();
    public boolean needSyncGold = false;
    public boolean needSyncGem = false;

    /**
     * Origin of the container, computed in both the setup method and the draw method;
     * initInventory derives every slot position from it.
     */
    private float x;
    private float y;

    /**
     * The edit hooks are attached here, so each change to the text runs through onGoldEdited or
     * onGemEdited before it is shown.
     */
    public GuiTrade(String username, UUID oppositeUUID, TradeId tradeId) {
        mc = Minecraft.func_71410_x();
        data = new TradeClientData(this, tradeId, mc, username, oppositeUUID);
        chat = new GuiChat(this);

        this.goldInput.setOnTextEdit(this::onGoldEdited);
        this.gemInput.setOnTextEdit(this::onGemEdited);
    }

    /**
     * The returned string replaces the field text. Parsing drops leading zeros, so "007" becomes
     * "7" and yourGold becomes 7. Text that fails to parse, such as an empty field, falls back to
     * "0". A sync is flagged in every case.
     */
    private String onGoldEdited(String text) {
        needSyncGold = true;
        try {
            return String.valueOf(data.yourGold = Long.parseLong(text));
        } catch (Throwable ignored) {
            data.yourGold = 0L;
            return "0";
        }
    }

    /**
     * Mirrors onGoldEdited for yourGem, including the fallback to "0" on unparseable text.
     */
    private String onGemEdited(String text) {
        needSyncGem = true;
        try {
            return String.valueOf(data.yourGem = Long.parseLong(text));
        } catch (Throwable ignored) {
            data.yourGem = 0L;
            return "0";
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Component order matters: the attrs, frame and img tags become entries 0 to 2. The draw
        // method reads entry 2 as the container image, so adding or reordering tags before the img
        // breaks that lookup.
        bg.parse(
            "%s%s%s%s%s",
            "<attrs name=\"text\" font=\"five\" size=\"20\" color=\"#5B6583\"></attrs>",
            "<frame type=\"full\" width=\"eval(SCREEN_WIDTH)\" height=\"630\" x=\"0\" y=\"eval((SCREEN_HEIGHT - 630) / 2)\" opacity=\"80\" color=\"#000000\"></frame>",
            "<img resource=\"metatrades:textures/gui/tradeContainer.png\" x=\"eval((SCREEN_WIDTH - 1049) / 2)\" y=\"eval(SCREEN_HEIGHT / 2 - 230)\" width=\"1049\" height=\"760\"></img>",
            "<span x=\"eval(SCREEN_WIDTH / 2 - 1049 / 2 + 20)\" y=\"eval(SCREEN_HEIGHT / 2 - 214)\" class=\"text\">Вы предлагаете</span>",
            String.format("<span x=\"eval(SCREEN_WIDTH / 2 + 20)\" y=\"eval(SCREEN_HEIGHT / 2 - 214)\" class=\"text\">%s предлагает</span>", data.opposite)
        );
        title.parse("<span shadow=\"true\" font=\"five\" size=\"80\">ОБМЕН</span>");
        p2pTitle.parse("<span shadow=\"true\" font=\"five\" size=\"32\">§a%s §e<-> §a%s</span>", mc.field_71439_g.getDisplayName(), data.opposite);
        oppositeReady2Trade.parse(
            "%s%s%s",
            "<frame type=\"no-edge\" edge-size=\"3\" width=\"486\" height=\"58\"></frame>",
            "<frame type=\"shadow\" top-color=\"#226622\" bottom-color=\"#226622\" line-width=\"3\" width=\"480\" height=\"52\" x=\"3\" y=\"3\"></frame>",
            "<span x=\"75\" y=\"13\" font=\"five\" size=\"20\">#55FF55Игрок готов обменяться</span>"
        );
        oppositeNoReady2Trade.parse(
            "%s%s%s",
            "<frame type=\"no-edge\" edge-size=\"3\" width=\"486\" height=\"58\"></frame>",
            "<frame type=\"shadow\" top-color=\"#662222\" bottom-color=\"#662222\" line-width=\"3\" width=\"480\" height=\"52\" x=\"3\" y=\"3\"></frame>",
            "<span x=\"60\" y=\"13\" font=\"five\" size=\"20\">#FF5555Игрок не готов обменяться</span>"
        );
        ready2TradeText.parse("<span font=\"five\" size=\"20\" shadow=\"true\">Я готов к обмену</span>");
        noReady2TradeText.parse("<span font=\"five\" size=\"20\" shadow=\"true\">#FF5555Я не готов к обмену</span>");
        // Setup can run more than once for the same screen, so the old slots are removed before
        // initInventory adds them again; otherwise duplicate slots would pile up.
        slots.clear();

        x = ScaleManager.screenCenterX - container.getW() / 2F;
        // drawBackDrop returns the top edge of the 630-unit band, and the container origin sits 85
        // scaled units below it. This must be set before initInventory reads x and y.
        y = drawBackDrop() + ScaleManager.get(85);

        initInventory();

        chat.initGui();
    }

    @Override
    public void func_146281_b() {
        // Drops the preview model so it is not kept after the screen closes.
        previewPlayer = null;

        super.func_146281_b();
    }

    @Override
    public void func_73876_c() {
        // The cursor counters are updated every tick, before the countdown below can return early.
        super.func_73876_c();

        this.chat.updateScreen();
        this.goldInput.updateCursorCounter();
        this.gemInput.updateCursorCounter();

        // ticker starts at 0, so the first tick sends at once and resets it to 10. The next nine
        // ticks count 9 down to 1 and return, and the tenth reaches 0 and sends again.
        ticker--;
        if (ticker > 0) return;
        ticker = UPDATE_TICK_RATE;

        if (!this.slotsToUpdate.isEmpty()) {
            // Copies the dirty slots into two parallel arrays: entry i of indexes and entry i of
            // stacks always describe the same slot, whatever order the set iterates in.
            int[] indexes = new int[this.slotsToUpdate.size()];
            ItemStack[] stacks = new ItemStack[indexes.length];

            int i = 0;
            for (final SlotTrade slot : this.slotsToUpdate) {
                indexes[i] = slot.index;
                stacks[i] = slot.get();
                i++;
            }
            // Cleared only after copying, so edits made after this point go into the next batch.
            this.slotsToUpdate.clear();
            new C2STradeUpdateItems(data.id, indexes, stacks).sendToServer();
        }
        if (this.needSyncGold) {
            // Each flag is cleared before its packet is built, so an edit made later sets it again
            // for the next cycle.
            this.needSyncGold = false;
            new C2STradeUpdateGold(data.id, data.yourGold).sendToServer();
        }
        if (this.needSyncGem) {
            this.needSyncGem = false;
            new C2STradeUpdateGem(data.id, data.yourGem).sendToServer();
        }
    }

    /**
     * firstX and secondX are the container's left and right edges. The local player is drawn 300
     * scaled units left of the container and the partner the same distance to its right, facing
     * inward with opposite rotation.
     */
    private void drawUsers(float firstX, float secondX) {
        if (mc.field_71441_e == null || mc.field_71439_g == null) {
            previewPlayer = null;
        } else {
            // A new model is made when there is none or when the world it belongs to is not the
            // current one.
            if (previewPlayer == null || previewPlayer.field_70170_p != mc.field_71441_e) {
                previewPlayer = new TradePlayer(mc.field_71441_e);
            }

            float offset = ScaleManager.get(300);
            float scaleFactor = previewPlayer.getScaleFactor();
            float y = ScaleManager.screenCenterY - ScaleManager.get(200) * scaleFactor;
            float scale = ScaleManager.get(400) * scaleFactor;
            // The shared model is set to the local player before the first draw and to the partner
            // before the second, so each render call sees the right identity.
            previewPlayer.set(mc.field_71439_g);
            RenderUtils.drawNPC(previewPlayer, firstX - offset, y, 500, scale, 40, 0);
            previewPlayer.set(data.opposite, data.oppositeUUID);
            RenderUtils.drawNPC(previewPlayer, secondX + offset, y, 500, scale, -40, 0);
        }
    }

    @Override
    public void func_73863_a(int mx, int my, float ticks) {
        super.func_73863_a(mx, my, ticks);

        RenderUtils.drawCoverRectFullScreen(BG);
        // Rendering the background fills the cached position that the container lookup below
        // reads.
        bg.render(0, 0);

        // Title positions are recomputed every frame from the screen center, so they follow
        // resizes without a new setup.
        y = ScaleManager.screenCenterY - ScaleManager.get(372);
        title.renderCenterX(y);
        y += title.getH() + ScaleManager.get(5);
        p2pTitle.renderCenterX(y);
        y += ScaleManager.get(85);
        x = ScaleManager.screenCenterX - container.getW() / 2F;

        currentHoveredSlot = null;
        // Entry 2 is the img tag from the background markup; every element below is anchored to
        // its cached x, y and width.
        final ITagImg container = ((IComponent) bg.getMainRenderItem()
            .getComponents()
            .get(2)).getAsImg();
        drawUsers(container.getCache().getX(), container.getCache().getX() + container.getCache().getW());
        drawYourButtonReady(container.getCache().getX() + posYourState.getX(), container.getCache().getY() + posYourState.getY());
        (data.isOppositeReady() ? oppositeReady2Trade : oppositeNoReady2Trade).render(
            container.getCache().getX() + posOppositeState.getX(),
            container.getCache().getY() + posOppositeState.getY()
        );
        // Handles slot clicks and shift-transfers as well as drawing, so it must run before the
        // tooltip check that reads currentHoveredSlot.
        drawInventory();
        // The inputs are repositioned every frame to follow the container before they are drawn.
        this.goldInput.updateCords(
            container.getCache().getX() + inputGold.getX(),
            container.getCache().getY() + inputGold.getY(),
            inputGold.getW(),
            inputGold.getH()
        ).drawTextBox();
        this.gemInput.updateCords(
            container.getCache().getX() + inputGem.getX(),
            container.getCache().getY() + inputGem.getY(),
            inputGem.getW(),
            inputGem.getH()
        ).drawTextBox();
        // Re-parsed every frame, so the partner's amounts follow data without any explicit
        // refresh.
        oppositeGoldText.parse(
            "<span font=\"seven\" color=\"#FFAA00\" size=\"24\">%s</span>",
            NUMBER_FORMAT.format(data.oppositeGold)
        ).render(
            container.getCache().getX() + oppositeGoldPos.getX(),
            container.getCache().getY() + oppositeGoldPos.getY()
        );
        oppositeGemText.parse(
            "<span font=\"seven\" color=\"#20a657\" size=\"24\">%s</span>",
            NUMBER_FORMAT.format(data.oppositeGem)
        ).render(
            container.getCache().getX() + oppositeGemPos.getX(),
            container.getCache().getY() + oppositeGemPos.getY()
        );

        if (currentHoveredSlot != null && !currentHoveredSlot.isEmpty())
            renderToolTip(currentHoveredSlot.get(), mouseX, mouseY);

        RenderUtils.drawBalanceNew(0, 0, 0.8F);

        drawGemPrices();

        // The chat is drawn after the slots and tooltip, and engine.postRender runs after
        // everything else.
        chat.draw();
        engine.postRender(this);
    }


    /**
     * The panel width is the wider of the two price lines plus 20 scaled units of padding. The
     * prices come straight from MetaTradesConfig at each draw.
     */
    private void drawGemPrices() {
        RenderUtils.updateScaleManager();
        String headerText = "§aЦены на гемы:§r";
        String minPriceText = "§a- §8Минимальная цена: §6" + NUMBER_FORMAT.format(MetaTradesConfig.minGemPrice) + "§8 за§a штуку§r";
        String maxPriceText = "§a- §8Максимальная цена: §6" + NUMBER_FORMAT.format(MetaTradesConfig.maxGemPrice) + "§8 за§a штуку§r";

        float fontSize = ScaleManager.get(20);
        float minPriceWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, minPriceText, fontSize);
        float maxPriceWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, maxPriceText, fontSize);

        float width = Math.max(minPriceWidth, maxPriceWidth) + ScaleManager.get(20);

        RenderUtils.drawRectangleNoEdges(
            0,
            ScaleManager.get(55),
            width,
            ScaleManager.get(90),
            ScaleManager.get(5),
            Color.BLACK,
            0.8F,
            true
        );

        CustomFontRenderer.drawString(FontTypes.minecraftRus, headerText,
            ScaleManager.get(12),
            ScaleManager.get(65),
            fontSize);

        CustomFontRenderer.drawString(FontTypes.minecraftRus, minPriceText,
            ScaleManager.get(12),
            ScaleManager.get(90),
            fontSize);

        CustomFontRenderer.drawString(FontTypes.minecraftRus, maxPriceText,
            ScaleManager.get(12),
            ScaleManager.get(115),
            fontSize);
    }

    /**
     * While ready, the button uses dark red colors and is labelled with the not-ready text;
     * otherwise it is green with the ready text. The button is active only when data.isEmpty() is
     * false and the chat is not hovered. A click on it toggles the state through
     * data.updateReadyState().
     */
    public void drawYourButtonReady(float x, float y) {
        boolean ready = data.isYourReady();
        boolean isEmpty = data.isEmpty();

        if (
            ButtonRenderUtils.drawGradientButton(
                this,
                x, y,
                stateSize.getW(), stateSize.getH(),
                layer,
                ColorUtils.getWithRGB(ready ? 0x3F1515 : 0xA1E036),
                ColorUtils.getWithRGB(ready ? 0x3F1515 : 0xAA00),
                !isEmpty && !chat.isHovered()
            )
        ) if (isClicked(false))
            data.updateReadyState();
        ICacheParser text = ready ? noReady2TradeText : ready2TradeText;
        text.renderCenterX(x + stateSize.getW() / 2F, y + text.getH() / 2F);
        // The dark overlay is drawn only in the not-ready and empty case; a ready but empty state
        // shows no overlay but still has the button disabled.
        if (!ready && isEmpty) {
            RenderUtils.drawColoredRectWidthHeight(x, y, stateSize.getW(), stateSize.getH(), Color.BLACK, 0.8F);
        }
    }

    /**
     * Slots are added in list order: inventory (group 0), then your offer (group 1), then the
     * partner's offer (group 1, visual only). The pitch is slot size plus padding on both sides,
     * 48 + 3 * 2 = 54 units.
     */
    public void initInventory() {
        float x = this.x + posHotBar.getX();
        float y = this.y + posHotBar.getY();
        float slotFullSize = slotSize.get() + slotPadding.get() * 2;
        for (int i = 0; i < data.inv.length; i++) {
            // Indexes 0 to 8 form the hotbar row. From index 9 the origin moves to the main
            // inventory, one pitch higher, because floor(i / 9) is already 1 there. So index 9
            // lands exactly on the main inventory position, and index 35 lands two rows below it.
            if (i == 9) {
                x = this.x + posMainInventory.getX();
                y = this.y + posMainInventory.getY() - slotFullSize;
            }
            float posX = x + (i % 9) * slotFullSize;
            float posY = y + ((float) Math.floor(i / 9F)) * slotFullSize;

            slots.add(new SlotTrade(this, data.inv, i, 0, posX, posY));
        }
        IScaleXY posThisItems = ScaleXY.of(22, 52);
        x = this.x + posThisItems.getX();
        y = this.y + posThisItems.getY();
        // Your offer slots report every change into slotsToUpdate, which the per-tick method sends
        // to the server.
        for (int i = 0; i < data.yourItems.length; i++) {
            slots.add(
                new SlotTrade(this, data.yourItems, i, 1, x + (i % 9) * slotFullSize, y + ((float) Math.floor(i / 9F)) * slotFullSize)
                    .setUpdateHandler(slot -> slotsToUpdate.add(slot))
            );
        }
        IScaleXY posOppositeItems = ScaleXY.of(545, 52);
        x = this.x + posOppositeItems.getX();
        y = this.y + posOppositeItems.getY();
        // Marked visual, so drawInventory draws them but skips all click handling and never uses
        // them as transfer targets.
        for (int i = 0; i < data.oppositeItems.length; i++) {
            slots.add(
                new SlotTrade(this, data.oppositeItems, i, 1, x + (i % 9) * slotFullSize, y + ((float) Math.floor(i / 9F)) * slotFullSize)
                    .setVisual(true)
            );
        }
    }

    public void drawInventory() {
        for (SlotTrade slot : slots) {
            // Every slot is drawn, including visual ones; hover counts only when the chat panel is
            // not hovered.
            final boolean hovered = slot.draw(!chat.hovered) && !chat.isHovered();
            if (slot.isVisual()) continue;
            // Shift while holding the left button moves the hovered stack into slots of the other
            // group, walking all slots in list order until the amount is used up. Group 0 and your
            // offer (group 1) therefore exchange items, and the partner's slots are skipped as
            // visual. The check runs every frame the button stays down.
            if (hovered && Mouse.isButtonDown(0) && !slot.isEmpty() && GuiScreen.func_146272_n()) {
                ItemStack stack = slot.get();
                int amount = stack.field_77994_a;
                final Iterator<SlotTrade> iterator = slots.iterator();
                while (iterator.hasNext() && amount > 0) {
                    final SlotTrade target = iterator.next();
                    if (target.group == slot.group) continue;
                    if (target.isVisual()) continue;
                    // append returns how many items the target accepted, and the source is reduced
                    // by exactly that count.
                    final int pushed = target.append(stack, amount);
                    if (pushed > 0) {
                        slot.reduce(pushed);
                        amount -= pushed;
                    }
                }
            } else if (hovered && isClicked(false)) {
                // Right click with an empty hand picks up half the stack, rounded up: from 5
                // items, 3 go to the hand and 2 stay.
                if (typeClick == 1) {
                    if (currentHandItemStack == null) {
                        if (!slot.isEmpty()) {
                            int amountToPick = (int) Math.ceil(slot.get().field_77994_a / 2F);
                            currentHandItemStack = slot.copy(amountToPick);
                            slot.reduce(amountToPick);
                        }
                    } else if (slot.isSame(currentHandItemStack, true)) {
                        int amount = slot.append(currentHandItemStack, 1);
                        if ((currentHandItemStack.field_77994_a -= amount) <= 0)
                            currentHandItemStack = null;
                    }
                } else if (typeClick == 0) {
                    // Left click merges the held stack into a matching slot as far as it fits. Any
                    // other case swaps the hand and slot contents, which covers picking up and
                    // putting down.
                    if (currentHandItemStack != null && slot.isSame(currentHandItemStack, true)) {
                        int amount = slot.append(currentHandItemStack, currentHandItemStack.field_77994_a);
                        if ((currentHandItemStack.field_77994_a -= amount) == 0)
                            currentHandItemStack = null;
                    } else {
                        currentHandItemStack = slot.swap(currentHandItemStack);
                    }
                }
            }
        }
        // The held stack is raised 200 on the z axis so it draws over slots and items, then the
        // shift is undone so later drawing is unaffected.
        if (currentHandItemStack != null) {
            GL11.glTranslatef(0, 0, 200);
            SlotTrade.draw(this, currentHandItemStack, mouseX - slotSize.get() / 2F, mouseY - slotSize.get() / 2F, false);
            GL11.glTranslatef(0, 0, -200);
        }
    }

    /**
     * The first tooltip line takes the item's rarity color, and every later line is made gray.
     */
    public void renderToolTip(ItemStack stack, float x, float y) {
        List<String> list = stack.func_82840_a(
            this.mc.field_71439_g,
            this.mc.field_71474_y.field_82882_x
        );
        int size = list.size();
        for (int k = 0; k < size; ++k)
            if (k == 0) {
                list.set(k, stack.func_77953_t().field_77937_e + list.get(k));
            } else {
                list.set(k, EnumChatFormatting.GRAY + list.get(k));
            }

        RenderUtils.drawHoveringText(list, x, y, 0);
    }

    /**
     * Draws a black band of 70% opacity, 630 units high, centered vertically across the full
     * width, and returns its top y.
     */
    public float drawBackDrop() {
        float y = ScaleManager.screenCenterY - backDrop.getH() / 2f;
        RenderUtils.drawColoredRectWidthHeight(0, y, ScaleManager.screenWidth, backDrop.getH(), Color.BLACK, 0.7F);
        return y;
    }

    /**
     * Every click is forwarded to the chat and to both inputs.
     */
    @Override
    protected void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        chat.mouseClicked(x, y, button);
        this.goldInput.mouseClicked(x, y, button);
        this.gemInput.mouseClicked(x, y, button);
    }

    /**
     * Sends the close packet for this trade id, then shows the player a localized message naming
     * the partner.
     */
    protected void sendClose() {
        new C2STradeClose(data.id).sendToServer();
        Minecraft.func_71410_x().field_71439_g.func_146105_b(new ChatComponentText(StatCollector.func_74837_a("trade.closed.by.your", data.opposite)));
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Key code 1 is Escape in LWJGL. The close packet is sent before the superclass handles
        // the key.
        if (keyCode == 1) {
            sendClose();
        }
        super.func_73869_a(typedChar, keyCode);
        // Keys then reach the chat and both inputs.
        chat.keyTyped(typedChar, keyCode);
        this.goldInput.textboxKeyTyped(typedChar, keyCode);
        this.gemInput.textboxKeyTyped(typedChar, keyCode);
    }

    @Override
    public IEngine getEngine() {
        return engine;
    }

    public GuiChat getChat() {
        return chat;
    }

}
