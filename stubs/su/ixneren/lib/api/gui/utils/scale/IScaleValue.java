// Stand-in for the maker's su.ixneren.lib IScaleValue: one length in design units, read scaled.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleValue {

    /** In screen pixels. */
    float get();
}
