// Stand-in for the render cache of the maker's su.ixneren.sourengine tags: a tag's last bounds, in screen pixels.
package su.ixneren.sourengine.core.api.tags;

public final class TagCache {

    private final float x, y, w, h;

    public TagCache(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }
}
