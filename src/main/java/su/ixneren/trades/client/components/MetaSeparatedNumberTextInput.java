/*
 * Text input that shows its characters in groups of three separated by spaces (1234567 as 1 234
 * 567), while the stored text stays unspaced. For drawing and clicks it swaps the spaced text in
 * and maps cursor, selection end and scroll offset to spaced positions. It then runs the parent's
 * code and restores the raw text. Clicks also map the positions the parent set back to raw ones.
 * Typing is not overridden, so edits act on the raw text.
 */
package su.ixneren.trades.client.components;

import su.ixneren.lib.api.gui.components.MetaTextInput;

public class MetaSeparatedNumberTextInput extends MetaTextInput {

    public MetaSeparatedNumberTextInput(int fontSize) {
        super(fontSize);
    }

    @Override
    public void drawTextBox() {
        this.withFormattedText(() -> super.drawTextBox());
    }

    @Override
    public void mouseClicked(float mouseX, float mouseY, int mouseButton) {
        // Same swap as withFormattedText, but the positions the parent sets from the click are
        // read in spaced form and converted back.
        String rawText = this.text;
        int rawCursorPosition = this.cursorPosition;
        int rawSelectionEnd = this.selectionEnd;
        int rawLineScrollOffset = this.lineScrollOffset;
        int rawMaxStringLength = this.maxStringLength;

        this.text = format(rawText);
        this.cursorPosition = toFormattedIndex(rawText, rawCursorPosition);
        this.selectionEnd = toFormattedIndex(rawText, rawSelectionEnd);
        this.lineScrollOffset = toFormattedIndex(rawText, rawLineScrollOffset);
        // Raised to at least the spaced length so the limit never sits below the text the parent
        // is handed.
        this.maxStringLength = Math.max(rawMaxStringLength, this.text.length());

        try {
            super.mouseClicked(mouseX, mouseY, mouseButton);

            rawCursorPosition = toRawIndex(this.text, this.cursorPosition);
            rawSelectionEnd = toRawIndex(this.text, this.selectionEnd);
            rawLineScrollOffset = toRawIndex(this.text, this.lineScrollOffset);
        } finally {
            this.text = rawText;
            this.maxStringLength = rawMaxStringLength;
            this.lineScrollOffset = rawLineScrollOffset;

            // Cursor and selection go through the setters; the scroll offset is assigned again
            // afterwards so it keeps the mapped value whatever these setters do to it.
            this.setCursorPosition(rawCursorPosition);
            this.setSelectionPos(rawSelectionEnd);

            this.lineScrollOffset = rawLineScrollOffset;
        }
    }

    private void withFormattedText(Runnable runnable) {
        String rawText = this.text;
        int rawCursorPosition = this.cursorPosition;
        int rawSelectionEnd = this.selectionEnd;
        int rawLineScrollOffset = this.lineScrollOffset;
        int rawMaxStringLength = this.maxStringLength;

        this.text = format(rawText);
        this.cursorPosition = toFormattedIndex(rawText, rawCursorPosition);
        this.selectionEnd = toFormattedIndex(rawText, rawSelectionEnd);
        this.lineScrollOffset = toFormattedIndex(rawText, rawLineScrollOffset);
        this.maxStringLength = Math.max(rawMaxStringLength, this.text.length());

        try {
            runnable.run();
        } finally {
            this.text = rawText;
            this.cursorPosition = rawCursorPosition;
            this.selectionEnd = rawSelectionEnd;
            this.lineScrollOffset = rawLineScrollOffset;
            this.maxStringLength = rawMaxStringLength;
        }
    }

    /**
     * Groups from the right: the leading group takes length % 3 characters, or 3 when that is 0.
     * For 1234567, length 7 gives a first group of 1, then 234 and 567. Null and strings of three
     * or fewer characters come back as they are.
     */
    private static String format(String value) {
        if (value == null || value.length() <= 3) {
            return value;
        }

        StringBuilder builder = new StringBuilder(value.length() + value.length() / 3);
        int firstGroupLength = value.length() % 3;
        if (firstGroupLength == 0) firstGroupLength = 3;

        builder.append(value, 0, firstGroupLength);

        for (int i = firstGroupLength; i < value.length(); i += 3) {
            builder.append(' ').append(value, i, i + 3);
        }

        return builder.toString();
    }

    /**
     * Adds the spaces format inserts before a raw position: none within the first group, then one
     * plus one per further full group. For 1234567 at index 5: 1 + (5-1-1)/3 = 2, so 7, just after
     * the 5 in 1 234 567.
     */
    private static int toFormattedIndex(String rawText, int rawIndex) {
        if (rawText == null || rawText.length() <= 3 || rawIndex <= 0) {
            return rawIndex;
        }

        int firstGroupLength = rawText.length() % 3;
        if (firstGroupLength == 0) firstGroupLength = 3;

        int spacesBeforeIndex = rawIndex <= firstGroupLength
                ? 0
                : 1 + (rawIndex - firstGroupLength - 1) / 3;

        return rawIndex + spacesBeforeIndex;
    }

    /**
     * Counts non-space characters before the position, so a space and the character after it map
     * to the same raw index; positions past the end are clamped to the text length.
     */
    private static int toRawIndex(String formattedText, int formattedIndex) {
        int rawIndex = 0;
        int maxIndex = Math.min(formattedIndex, formattedText.length());

        for (int i = 0; i < maxIndex; i++) {
            if (formattedText.charAt(i) != ' ') {
                rawIndex++;
            }
        }

        return rawIndex;
    }

}
