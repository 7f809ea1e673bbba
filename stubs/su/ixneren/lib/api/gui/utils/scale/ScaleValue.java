// Stand-in for the maker's su.ixneren.lib ScaleValue: a length in design units, scaled on each read.
package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class ScaleValue implements IScaleValue {

    /** In design units. */
    public final float value;

    private ScaleValue(float value) {
        this.value = value;
    }

    public static ScaleValue of(float value) {
        return new ScaleValue(value);
    }

    @Override
    public float get() {
        return ScaleManager.get(value);
    }
}
