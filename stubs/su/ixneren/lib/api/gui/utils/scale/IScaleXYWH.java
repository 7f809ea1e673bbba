// Stand-in for the maker's su.ixneren.lib IScaleXYWH: a rectangle in design units, read scaled.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleXYWH extends IScaleXY, IScaleWH {
}
