// Stand-in for the maker's su.ixneren.lib ScaleXYWH: a rectangle in design units, scaled on each read.
package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class ScaleXYWH implements IScaleXYWH {

    private final float x, y, w, h;

    private ScaleXYWH(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public static ScaleXYWH of(float x, float y, float w, float h) {
        return new ScaleXYWH(x, y, w, h);
    }

    @Override
    public float getX() {
        return ScaleManager.get(x);
    }

    @Override
    public float getY() {
        return ScaleManager.get(y);
    }

    @Override
    public float getW() {
        return ScaleManager.get(w);
    }

    @Override
    public float getH() {
        return ScaleManager.get(h);
    }
}
