// Stand-in for the maker's su.ixneren.lib IScaleWH: a size in design units, read scaled.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleWH {

    float getW();

    float getH();
}
