/*
 * Lets a chat word reuse an earlier line split. isSame checks that font size, used width and line
 * width equal the recorded ones, and pushTo replays the stored offsets, width and widest piece
 * onto the word and its message.
 */
package su.ixneren.trades.client.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Memo of the last autoSplit result for one word, keyed by font size, width already used and line
 * width.
 */
public class ChatWordAutoSplitCache {

    /**
     * Offsets that pushTo appends to the word; width is the word's width and maxWidth its widest
     * piece.
     */
    public final List<Integer> forSplit = new ArrayList<>();
    public float width;
    public float maxWidth;
    public float forFontSize;
    public float forAlreadyWidth;
    public float forMaxWidth;

    public boolean isSame(ChatMessage message, float alreadyWidth, float maxWidth) {
        // Exact float comparison: any change in scale or bubble width forces a fresh split.
        return message.fontSize == forFontSize
                && alreadyWidth == forAlreadyWidth
                && maxWidth == forMaxWidth;
    }

    /**
     * width is not reset here; autoSplit always sets it before pushTo.
     */
    public ChatWordAutoSplitCache clear() {
        forSplit.clear();
        maxWidth = 0;
        return this;
    }

    /**
     * Keeps the largest width offered since clear: 12, then 30, then 20 leaves 30.
     */
    public ChatWordAutoSplitCache setMaxWidth(float width) {
        if (width > maxWidth) maxWidth = width;
        return this;
    }

    /**
     * Adds the cached offsets to the word, one extra line per offset, and widens the message if a
     * piece is wider.
     */
    public void pushTo(ChatWord word, ChatMessage message) {
        word.forSplit.addAll(forSplit);
        word.width = width;
        // amountLines grows by the number of offsets, so two offsets add two lines; the message
        // width only ever grows.
        message.amountLines += forSplit.size();
        if (maxWidth > message.width) message.width = maxWidth;
    }

    public ChatWordAutoSplitCache setForFontSize(float forFontSize) {
        this.forFontSize = forFontSize;
        return this;
    }

    public ChatWordAutoSplitCache setForAlreadyWidth(float forAlreadyWidth) {
        this.forAlreadyWidth = forAlreadyWidth;
        return this;
    }

    public ChatWordAutoSplitCache setForMaxWidth(float forMaxWidth) {
        this.forMaxWidth = forMaxWidth;
        return this;
    }
}
