// Stand-in for the maker's su.ixneren.lib ScaleManager: 1920x1080 design units scaled to the screen.
package su.ixneren.lib.api.gui.utils;

public class ScaleManager {

    private static final float DESIGN_WIDTH = 1920, DESIGN_HEIGHT = 1080;

    /** The screen, in screen pixels. */
    public static float screenWidth, screenHeight, screenCenterX, screenCenterY;
    private static float scale;

    static {
        update((int) DESIGN_WIDTH, (int) DESIGN_HEIGHT);
    }

    /** Host-facing: the screen is width x height pixels; the design space is fitted inside it. */
    public static void update(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        screenCenterX = width / 2F;
        screenCenterY = height / 2F;
        scale = Math.min(width / DESIGN_WIDTH, height / DESIGN_HEIGHT);
    }

    /** Design units to screen pixels. */
    public static float get(float value) {
        return value * scale;
    }

    /** Screen pixels to design units, rounded. */
    public static int unGet2Int(float value) {
        return Math.round(value / scale);
    }
}
