// Stand-in for the maker's su.ixneren.lib IScaleXY: a position in design units, read scaled.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleXY {

    float getX();

    float getY();
}
