// Stand-in for the maker's su.ixneren.lib MetaTextInput: a one-line text field with focus, editing and a draw-log draw.
package su.ixneren.lib.api.gui.components;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Pattern;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.IScaleXY;
import su.ixneren.lib.utils.ColorUtils;

public class MetaTextInput {

    protected String text = "";
    /** The cursor and the other end of the selection (equal when nothing is selected), and the first char shown. */
    protected int cursorPosition, selectionEnd, lineScrollOffset;
    protected int maxStringLength = 32;

    /** The field's rectangle in screen pixels, set by updateCords. */
    public float x, y, w, h;

    /** In design units. */
    private final float fontSize;
    private FontTypes font = FontTypes.minecraftRus;
    private int textColor = 0xFFFFFF, placeholderColor, cursorColor = 0xFFFFFF;
    private String placeholder;
    private IScaleXY textOffset;
    private IScaleWH cursorSize;
    private Pattern filter;
    private Consumer<MetaTextInput> drawBackground;
    private BiConsumer<MetaTextInput, String> onEnter;
    private Function<String, String> onTextEdit;
    private boolean focused;
    private int cursorCounter;

    public MetaTextInput(float fontSize) {
        this.fontSize = fontSize;
    }

    public MetaTextInput setFont(FontTypes font) {
        this.font = font;
        return this;
    }

    public MetaTextInput setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public MetaTextInput setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public MetaTextInput setPlaceholderColor(int color) {
        this.placeholderColor = color;
        return this;
    }

    public MetaTextInput setCursorColor(int color) {
        this.cursorColor = color;
        return this;
    }

    public MetaTextInput setCursorSize(IScaleWH size) {
        this.cursorSize = size;
        return this;
    }

    /** Where the text starts inside the field. */
    public MetaTextInput setTextOffset(IScaleXY offset) {
        this.textOffset = offset;
        return this;
    }

    /** Typed chars must each match it. */
    public MetaTextInput setFilter(Pattern filter) {
        this.filter = filter;
        return this;
    }

    public MetaTextInput setMaxStringLength(int length) {
        this.maxStringLength = length;
        return this;
    }

    /** Draws the field's background (null: none). */
    public MetaTextInput setRunnableDrawBackground(Consumer<MetaTextInput> drawBackground) {
        this.drawBackground = drawBackground;
        return this;
    }

    /** Called with this field and its text when Enter is pressed in it. */
    public MetaTextInput setOnEnter(BiConsumer<MetaTextInput, String> onEnter) {
        this.onEnter = onEnter;
        return this;
    }

    /** Gets the text after each edit; the field keeps what it returns. */
    public MetaTextInput setOnTextEdit(Function<String, String> onTextEdit) {
        this.onTextEdit = onTextEdit;
        return this;
    }

    public String getText() {
        return text;
    }

    /** Replaces the text as is (no filter, no onTextEdit) and puts the cursor at its end. */
    public MetaTextInput setText(String text) {
        this.text = text;
        setCursorPosition(text.length());
        return this;
    }

    public MetaTextInput updateCords(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        return this;
    }

    /** Moves the cursor (clamped to the text) and drops the selection. */
    public void setCursorPosition(int position) {
        cursorPosition = Math.max(0, Math.min(position, text.length()));
        setSelectionPos(cursorPosition);
    }

    /** Moves the selection's end (clamped) and scrolls the text so that it stays in the field. */
    public void setSelectionPos(int position) {
        selectionEnd = Math.max(0, Math.min(position, text.length()));
        lineScrollOffset = Math.min(lineScrollOffset, selectionEnd);
        float room = w - textX() + x;
        if (room <= 0) return;
        while (width(text.substring(lineScrollOffset, selectionEnd)) > room) lineScrollOffset++;
    }

    public void updateCursorCounter() {
        cursorCounter++;
    }

    /** A click inside focuses the field and puts the cursor at the nearest char boundary; a click outside unfocuses it. */
    public void mouseClicked(float mouseX, float mouseY, int mouseButton) {
        focused = mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
        if (!focused) return;
        float dx = mouseX - textX();
        int position = lineScrollOffset;
        // Steps over each char whose middle lies left of the click.
        while (position < text.length()
                && (width(text.substring(lineScrollOffset, position)) + width(text.substring(lineScrollOffset, position + 1))) / 2 <= dx) {
            position++;
        }
        setCursorPosition(position);
    }

    /** Keys reach the field only while it is focused. */
    public void textboxKeyTyped(char c, int keyCode) {
        if (!focused) return;
        int from = Math.min(cursorPosition, selectionEnd), to = Math.max(cursorPosition, selectionEnd);
        switch (keyCode) {
            case 28: // Enter
                if (onEnter != null) onEnter.accept(this, text);
                return;
            case 14: // Backspace
                if (from != to) edit(text.substring(0, from) + text.substring(to), from);
                else if (from > 0) edit(text.substring(0, from - 1) + text.substring(from), from - 1);
                return;
            case 211: // Delete
                if (from != to) edit(text.substring(0, from) + text.substring(to), from);
                else if (from < text.length()) edit(text.substring(0, from) + text.substring(from + 1), from);
                return;
            case 203: // Left
                setCursorPosition(cursorPosition - 1);
                return;
            case 205: // Right
                setCursorPosition(cursorPosition + 1);
                return;
            case 199: // Home
                setCursorPosition(0);
                return;
            case 207: // End
                setCursorPosition(text.length());
                return;
        }
        if (c < ' ' || c == '§' || c == 127) return;
        if (filter != null && !filter.matcher(String.valueOf(c)).matches()) return;
        String result = text.substring(0, from) + c + text.substring(to);
        if (result.length() <= maxStringLength) edit(result, from + 1);
    }

    /** Draws the background, then the placeholder while the text is empty, else the text from the scroll offset. */
    public void drawTextBox() {
        if (drawBackground != null) drawBackground.accept(this);
        float size = ScaleManager.get(fontSize);
        float textY = y + (h - size) / 2 + (textOffset == null ? 0 : textOffset.getY());
        if (text.isEmpty() && placeholder != null) {
            CustomFontRenderer.drawStringNoColor(font, placeholder, textX(), textY, size, placeholderColor, PlaceType.DEFAULT);
        } else {
            CustomFontRenderer.drawStringNoColor(font, text.substring(Math.min(lineScrollOffset, text.length())), textX(), textY, size, textColor, PlaceType.DEFAULT);
        }
        // The cursor blinks while the field is focused.
        if (focused && cursorCounter / 6 % 2 == 0 && cursorSize != null) {
            float cursorX = textX() + width(text.substring(Math.min(lineScrollOffset, cursorPosition), cursorPosition));
            RenderUtils.drawColoredRectWidthHeight(cursorX, textY, cursorSize.getW(), cursorSize.getH(), ColorUtils.getWithRGB(cursorColor));
        }
    }

    /** Passes the edited text through onTextEdit and keeps the result, cursor clamped. */
    private void edit(String result, int cursor) {
        text = onTextEdit == null ? result : onTextEdit.apply(result);
        setCursorPosition(cursor);
    }

    private float textX() {
        return x + (textOffset == null ? 0 : textOffset.getX());
    }

    private float width(String part) {
        return CustomFontRenderer.getStringWidth(font, part, ScaleManager.get(fontSize));
    }
}
