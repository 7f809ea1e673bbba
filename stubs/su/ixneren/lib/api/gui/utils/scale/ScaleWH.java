// Stand-in for the maker's su.ixneren.lib ScaleWH: a size in design units, scaled on each read.
package su.ixneren.lib.api.gui.utils.scale;

public final class ScaleWH {

    public static IScaleWH of(float w, float h) {
        return ScaleXYWH.of(0, 0, w, h);
    }

    private ScaleWH() {
    }
}
