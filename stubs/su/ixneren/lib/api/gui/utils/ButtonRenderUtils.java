// Stand-in for the maker's su.ixneren.lib ButtonRenderUtils: buttons that report their hover (drawing skipped).
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import su.ixneren.lib.api.gui.GuiScreenMeta;

public class ButtonRenderUtils {

    /** True when the button is active and the mouse is over it on that layer. */
    public static boolean drawGradientButton(GuiScreenMeta gui, float x, float y, float w, float h, int layer,
                                             Color top, Color bottom, boolean active) {
        return active && gui.isHover(x, y, w, h, layer);
    }
}
