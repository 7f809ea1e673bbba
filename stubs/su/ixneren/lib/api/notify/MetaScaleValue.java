// Stand-in for the maker's su.ixneren.lib MetaScaleValue: a length in design units, scaled on each read.
package su.ixneren.lib.api.notify;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaScaleValue {

    private final float value;

    public MetaScaleValue(float value) {
        this.value = value;
    }

    /** In screen pixels. */
    public float get() {
        return ScaleManager.get(value);
    }
}
