/*
 * Holds one whitespace-free piece of a chat message with its measured width and the character
 * indices where it must break. update resets the layout for a font size, setNeedNextLine records a
 * break at index 0 so the whole word starts a new line, and autoSplit cuts a word too long for one
 * line into pieces. autoSplit keeps its results in a ChatWordAutoSplitCache and reuses them when
 * called again for the same message and widths.
 */
package su.ixneren.trades.client.chat;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;

public class ChatWord {

    /**
     * Break indices in ascending order, read by ChatMessage.render.
     */
    public final List<Integer> forSplit = new ArrayList<>();
    private final ChatWordAutoSplitCache cachedForSplit = new ChatWordAutoSplitCache();
    public final String text;
    public final int length;
    public float width;
    public boolean needNextLine;

    public ChatWord(String text) {
        this.text = text;
        length = text.length();
    }

    public void update(float fontSize) {
        width = CustomFontRenderer.getStringWidthNoColor(FontTypes.pixelSmoothSoft, text, fontSize);
        needNextLine = false;
        forSplit.clear();
    }

    public void setNeedNextLine() {
        needNextLine = true;
        forSplit.add(0);
    }

    public void autoSplit(ChatMessage forMessage,
                          float wastedWidth,
                          float restWidth) {
        needNextLine = true;
        // A cache hit skips measuring the word character by character.
        if (cachedForSplit.isSame(forMessage, wastedWidth, restWidth)) {
            cachedForSplit.pushTo(this, forMessage);
            return;
        }
        cachedForSplit.clear()
                .setForFontSize(forMessage.fontSize)
                .setForAlreadyWidth(wastedWidth)
                .setForMaxWidth(restWidth);
        int lastStart = 0;
        float currentWidth;
        String currentLine;
        // Grows the piece one character at a time from lastStart; e.g. if text.substring(0, 5)
        // first reaches the limit, the break is at 4 and the next piece starts at index 4.
        for (int i = 1; i < length; ++i) {
            currentLine = text.substring(lastStart, i);
            currentWidth = CustomFontRenderer.getStringWidth(FontTypes.pixelSmoothSoft, currentLine, forMessage.fontSize);
            if (currentWidth + wastedWidth >= restWidth) {
                // Breaks one character back so the piece stays under restWidth, and records the
                // width of the line it ends, padding included. Only the first piece shares a line
                // with earlier words, so wastedWidth drops to 0.
                cachedForSplit.setMaxWidth(CustomFontRenderer.getStringWidth(FontTypes.pixelSmoothSoft, text.substring(lastStart, i - 1), forMessage.fontSize)
                        + wastedWidth + ChatMessage.messageLRPadding.get() * 2).forSplit.add((lastStart = i - 1));
                wastedWidth = 0;
            }
        }
        // When only the final character remains after the last break, the recorded width is the
        // space width rather than a measured one.
        if (lastStart == length - 1) {
            cachedForSplit.width = forMessage.widthSpace;
        } else {
            cachedForSplit.width = CustomFontRenderer.getStringWidthNoColor(FontTypes.pixelSmoothSoft, text.substring(lastStart, length), forMessage.fontSize);
        }
        cachedForSplit.pushTo(this, forMessage);
    }
}
