// Stand-in for the maker's su.ixneren.lib ColorUtils: colours from 0xRRGGBB.
package su.ixneren.lib.utils;

import java.awt.Color;

public class ColorUtils {

    public static Color getWithRGB(int rgb) {
        return new Color(rgb);
    }
}
