/*
 * Draws a movable, resizable chat panel inside the trade screen: a list of messages above a
 * one-line text input whose Enter sends the line to the server with the current trade id. Size and
 * position are kept as unscaled ints (width, height, posX, posY). updateCords turns them into the
 * scaled floats x, y, w, h at the start of each draw. Dragging works the other way: it writes
 * scaled values and stores their unscaled form through ScaleManager.unGet2Int. initGui supplies a
 * default size on first open, and updateBorders keeps the panel on screen.
 */
package su.ixneren.trades.client.chat;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.components.MetaTextInput;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleXY;
import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.trades.client.GuiTrade;
import su.ixneren.trades.common.Author;
import su.ixneren.trades.packets.c2s.C2STradeMessage;

public class GuiChat {

    private static final ScaleValue fontSizeValue = ScaleValue.of(14);
    private static final IScaleWH minSize = ScaleWH.of(300, 200);
    private static final IScaleWH maxSize = ScaleWH.of(1000, 800);

    private final GuiTrade gui;
    private final List<ChatMessage> messages = new ArrayList<>();

    public final MetaTextInput input;
    public boolean hovered = false, moving = false, scaling = false;

    /**
     * MIN_VALUE marks a size not yet set, and initGui replaces it with 470 by 230 only then, so a
     * size chosen by dragging survives later initGui calls.
     */
    private int width = Integer.MIN_VALUE, height = Integer.MIN_VALUE;
    private int posX = (int) Math.ceil(Float.MIN_VALUE), posY = (int) Math.ceil(Float.MAX_VALUE);
    /**
     * Scaled screen-space copies of the stored fields, recomputed by updateCords; the input box
     * and all hit tests read these.
     */
    private float x, y, w, h;
    /**
     * Set when a drag starts: for moving, the mouse offset from the top-left corner; for scaling,
     * the panel's bottom edge (h + y), which stays fixed while the top edge follows the mouse.
     */
    private float hoveredXOffset = 0f, hoveredYOffset = 0f;

    public GuiChat(GuiTrade gui) {
        this.gui = gui;
        this.input = new MetaTextInput(fontSizeValue.value)
                .setPlaceholder("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u0442\u0435\u043a\u0441\u0442")
                .setPlaceholderColor(0x546088)
                .setTextColor(0xaaaaaa)
                .setTextOffset(ScaleXY.of(0, 2))
                .setRunnableDrawBackground(GuiChat::drawInputBG)
                .setOnEnter((input, line) -> {
                    // The message is not added to the local list here; messages appear only
                    // through addMessage.
                    new C2STradeMessage(gui.data.id, line).sendToServer();
                    input.setText("");
                });
    }

    /**
     * Fills the box with a dark background, then draws a 3-unit scaled strip along its top edge.
     */
    private static void drawInputBG(MetaTextInput input) {
        RenderUtils.drawColoredRectWidthHeight(input.x, input.y, input.w, input.h, ColorUtils.getWithRGB(0x151B2D));
        RenderUtils.drawColoredRectWidthHeight(input.x, input.y, input.w, ScaleManager.get(3f), ColorUtils.getWithRGB(0x3A4466));
    }

    public boolean isHovered() {
        return gui.isHover(this.x, this.y, this.w, this.h);
    }

    public void addMessage(Author author, String text) {
        this.messages.add(new ChatMessage(author, text));
    }

    private void updateCords() {
        this.x = ScaleManager.get(this.posX);
        this.y = ScaleManager.get(this.posY);
        this.w = ScaleManager.get(this.width);
        this.h = ScaleManager.get(this.height);
        // Places the input 12 units in from each side and 38 units above the panel bottom, 26
        // units tall, so it follows every move or resize.
        this.input.updateCords(this.x + ScaleManager.get(12f), this.y + this.h - ScaleManager.get(38f), this.w - ScaleManager.get(12f * 2), ScaleManager.get(26f));
    }

    public void initGui() {
        if (this.width == Integer.MIN_VALUE || this.height == Integer.MIN_VALUE) {
            this.width = 470;
            this.height = 230;
        }

        this.input.setMaxStringLength(128);
        this.updateBorders(true);
    }

    /**
     * Clamps the panel into the screen and writes both the clamped scaled value and its unscaled
     * form, so the stored position matches. Overflow on the right or bottom is checked first, so a
     * panel wider than the screen ends with a negative x rather than 0. Pass false when x and y
     * were just set from the mouse and must not be overwritten from the stored position.
     */
    public void updateBorders(boolean needUpdateCords) {
        if (needUpdateCords) this.updateCords();

        if (this.x + this.w > ScaleManager.screenWidth) {
            this.posX = ScaleManager.unGet2Int(this.x = ScaleManager.screenWidth - this.w);
        } else  if (this.x < 0) {
            this.posX = 0;
            this.x = 0;
        }
        if (this.y + this.h > ScaleManager.screenHeight) {
            this.posY = ScaleManager.unGet2Int(this.y = ScaleManager.screenHeight - this.h);
        } else if (this.y < 0) {
            this.posY = 0;
            this.y = 0;
        }
    }

    public void draw() {
        this.updateCords();
        RenderUtils.drawFrame(this.x, this.y, this.w, this.h, 1);

        // Messages stack upward from just above the input, newest first. The loop stops once
        // messageY reaches the panel top, so older messages past that point are not drawn.
        float messageY = this.input.y - (ScaleManager.get(3f) * 3);
        float messageX = this.x + ScaleManager.get(15f);
        GL11.glPushMatrix();
        {
            GL11.glEnable(GL11.GL_SCISSOR_TEST);

            // GL scissor y counts up from the bottom of the window, hence screenHeight - y - h;
            // the extra 9 units move the clip box down by that much while its height stays h.
            GL11.glScissor(
                    (int) this.x,
                    (int) (ScaleManager.screenHeight - this.y - this.h - ScaleManager.get(9f)),
                    (int) this.w,
                    (int) this.h
            );

            for (int i = this.messages.size() - 1; i >= 0; i--) {
                if (messageY <= this.y) {
                    break;
                }

                ChatMessage message = this.messages.get(i);

                // preRender's result is subtracted before render, so each message is drawn with
                // its top at the new messageY; the wrap width leaves 15 units on each side,
                // matching messageX.
                messageY -= message.preRender(this.w - ScaleManager.get(30f));
                message.render(messageX, messageY);
                messageY -= ScaleManager.get(5f);
            }

            GL11.glDisable(GL11.GL_SCISSOR_TEST);
        }
        GL11.glPopMatrix();

        this.input.drawTextBox();

        float handleSize = ScaleManager.get(15f);
        // A press on the 15-unit top strip starts a drag: the top-right square starts a resize,
        // any other spot a move. hovered is assigned inside the condition, so it tracks the strip
        // every idle frame.
        if (!this.moving && !this.scaling) {
            if ((this.hovered = gui.isHover(this.x, this.y, this.w, handleSize, this.gui.layer)) && gui.isClicked(false)) {
                if (gui.isHover(this.x + this.w - handleSize, this.y, handleSize, handleSize, this.gui.layer)) {
                    this.scaling = true;
                    this.hoveredXOffset = gui.mouseX - this.x;
                    this.hoveredYOffset = this.h + this.y;
                } else {
                    this.moving = true;
                    this.hoveredXOffset = gui.mouseX - x;
                    this.hoveredYOffset = gui.mouseY - y;
                }
            }
        } else if (this.moving) {
            // Keeps the grab offset under the mouse, clamps on screen, and ends the drag when the
            // left button is released.
            this.posX = ScaleManager.unGet2Int(this.x = (gui.mouseX - this.hoveredXOffset));
            this.posY = ScaleManager.unGet2Int(this.y = gui.mouseY - this.hoveredYOffset);
            this.updateBorders(false);
            this.moving = this.hovered = Mouse.isButtonDown(0);
        } else {
            // Width follows the mouse from the left edge, and height grows as the mouse rises
            // above the fixed bottom, each clamped between minSize and maxSize. y is then
            // recomputed so the bottom stays put: with the bottom at 500 and the mouse at 250, h
            // becomes 250 and y 250.
            this.width = ScaleManager.unGet2Int(this.w = Math.min(Math.max(gui.mouseX - this.x, minSize.getW()), maxSize.getW()));
            this.height = ScaleManager.unGet2Int(this.h = Math.min(Math.max(this.hoveredYOffset - gui.mouseY, minSize.getH()), maxSize.getH()));
            this.posY = ScaleManager.unGet2Int(this.y = this.hoveredYOffset - this.h);
            this.scaling = this.hovered = Mouse.isButtonDown(0);
        }
    }

    /**
     * These pass tick, click and key events to the input box alone; dragging is handled by polling
     * the mouse in draw.
     */
    public void updateScreen() {this.input.updateCursorCounter();}
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        this.input.mouseClicked(mouseX, mouseY, mouseButton);
    }
    public void keyTyped(char typedChar, int keyCode) {
        this.input.textboxKeyTyped(typedChar, keyCode);
    }

}
