/*
 * Lays out and draws one chat bubble with word wrapping. The constructor splits the text on
 * whitespace into ChatWord objects. preRender must run before render: it measures each word, marks
 * line breaks (moving whole words or cutting long ones with ChatWord.autoSplit) and stores the
 * width, line count and height that render relies on. render draws the frame placed by the author,
 * then walks the words and flushes a line at each recorded break.
 */
package su.ixneren.trades.client.chat;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.notify.MetaScaleValue;
import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.trades.common.Author;

public class ChatMessage {

    private static final MetaScaleValue fontSizeValue = new MetaScaleValue(14);
    /**
     * Package-visible so ChatWord can add both side paddings to the widths of split lines.
     */
    static final MetaScaleValue messageLRPadding = new MetaScaleValue(6);
    private static final MetaScaleValue messageTBPadding = new MetaScaleValue(6);

    protected final Author author;
    private final List<ChatWord> words = new ArrayList<>();

    protected float height;
    protected float width;
    protected float maxWidth;
    protected float fontSize;
    protected float widthSpace;
    protected int amountLines = 0;

    public ChatMessage(Author author,
                       String message) {
        this.author = author;
        String[] split = message.split("\\s");
        for (String s : split) words.add(new ChatWord(s));
    }

    /**
     * Returns the bubble height, twice the vertical padding plus one font size per line; e.g.
     * padding 6, font 14 and three lines give 12 + 42 = 54. width starts at both side paddings and
     * grows to the widest line.
     */
    public float preRender(float givenWidth) {
        maxWidth = givenWidth;
        fontSize = fontSizeValue.get();
        amountLines = 1;
        widthSpace = CustomFontRenderer.getStringWidthNoColor(FontTypes.pixelSmoothSoft, " ", fontSize);
        float fullPadding = messageLRPadding.get() * 2;
        width = fullPadding;
        float currentWidth = fullPadding;
        boolean needSpace = false;
        for (ChatWord word : words) {
            word.update(fontSize);
            float space = needSpace ? widthSpace : 0;
            // A word that would reach givenWidth forces a break: words wider than the inner width
            // are cut into pieces, others move whole to a new line.
            if (currentWidth + space + word.width >= givenWidth) {
                // The word after a break starts its line without a leading space.
                needSpace = false;
                if (word.width >= givenWidth - fullPadding) {
                    // Passes the width already used on this line without padding, and the usable
                    // inner width.
                    word.autoSplit(this, currentWidth + space - fullPadding, givenWidth - fullPadding);
                } else {
                    word.setNeedNextLine();
                    ++amountLines;
                    if (currentWidth > width) width = currentWidth;
                }
                // The running width restarts at the padding for the new line.
                currentWidth = fullPadding;
            }
            currentWidth += word.width + (needSpace ? widthSpace : 0);
            needSpace = true;
        }

        if (currentWidth > width) width = currentWidth;

        return (height = messageTBPadding.get() * 2 + amountLines * fontSizeValue.get());
    }

    /**
     * Draws at (x, y) with the layout from the last preRender; the author's offset is computed
     * from the bubble width and the available width.
     */
    public void render(float x, float y) {
        int textColor = author.textColor;
        x += author.processXPosition(width, maxWidth);
        RenderUtils.drawRectangleNoEdges(
                x, y,
                width, getHeight(),
                ScaleManager.get(3),
                ColorUtils.getWithRGB(author.frameColor), 1, true);
        x += messageLRPadding.get();
        // Text starts 2 scaled units above the inner padding edge.
        y += messageTBPadding.get() - ScaleManager.get(2);
        StringBuilder currentLine = new StringBuilder();
        for (ChatWord word : words) {
            String text = word.text;
            int startWordIndex = 0;
            // Each forSplit entry is a character index where a line ends: text up to it is
            // appended, the line is drawn and y moves down one font size. An index of 0 from a
            // plain wrap draws the pending line without any of this word.
            if (word.needNextLine) {
                for (int end : word.forSplit) {
                    if (end - startWordIndex > 0) {
                        currentLine.append(text, startWordIndex, end).append(" ");
                        startWordIndex = end;
                    }
                    CustomFontRenderer.drawStringNoColor(FontTypes.pixelSmoothSoft, currentLine.toString(), x, y, fontSize, textColor, PlaceType.DEFAULT);
                    y += fontSizeValue.get();
                    currentLine.delete(0, currentLine.length());
                }
            }
            if (startWordIndex > word.length) continue;
            // What follows the word's last break starts the new current line, with a trailing
            // space.
            currentLine.append(text, startWordIndex, word.length).append(" ");
        }
        // The last line is drawn only if something is left over.
        if (currentLine.length() > 0)
            CustomFontRenderer.drawStringNoColor(FontTypes.pixelSmoothSoft, currentLine.toString(), x, y, fontSize, textColor, PlaceType.DEFAULT);
    }

    public float getHeight() {
        return height;
    }
}
