// Stand-in for the maker's su.ixneren.lib CustomFontRenderer: widths from the character count; draws go to the draw log.
package su.ixneren.lib.api.fonts;

import su.ixneren.lib.api.gui.utils.RenderUtils;

public class CustomFontRenderer {

    /** Each visible char is half the size wide; a § and the code after it are not counted. */
    public static float getStringWidth(FontTypes font, String text, float size) {
        int visible = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else visible++;
        }
        return visible * size / 2;
    }

    public static float getStringWidthNoColor(FontTypes font, String text, float size) {
        return getStringWidth(font, text, size);
    }

    public static void drawString(FontTypes font, String text, float x, float y, float size) {
        RenderUtils.drawn.add(text);
    }

    public static void drawStringNoColor(FontTypes font, String text, float x, float y, float size, int color, PlaceType place) {
        RenderUtils.drawn.add(text);
    }

    /** Only the text matters here: the other arguments shape the drawing, which the stand-in skips. */
    public static void drawShadowText(FontTypes font, String text, float x, float y, float size, int color,
                                      float shadowX, float shadowY, PlaceType place, float alpha, float shadowAlpha) {
        RenderUtils.drawn.add(text);
    }
}
