// Stand-in for the maker's su.ixneren.lib ScaleXY: a position in design units, scaled on each read.
package su.ixneren.lib.api.gui.utils.scale;

public final class ScaleXY {

    public static IScaleXY of(float x, float y) {
        return ScaleXYWH.of(x, y, 0, 0);
    }

    private ScaleXY() {
    }
}
