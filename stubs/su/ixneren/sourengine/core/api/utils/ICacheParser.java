// Stand-in for the maker's su.ixneren.sourengine ICacheParser: markup parsed once, rendered many times.
package su.ixneren.sourengine.core.api.utils;

import su.ixneren.sourengine.core.api.components.IRenderItem;
import su.ixneren.sourengine.core.impl.CacheParser;

public interface ICacheParser {

    /** The stand-in needs nothing from the owner's engine. */
    static ICacheParser of(IHasEngine owner) {
        return new CacheParser();
    }

    /** Parses String.format(format, args), replacing what was parsed before. */
    ICacheParser parse(String format, Object... args);

    /** Renders with the top-left corner at (x, y), in screen pixels. */
    void render(float x, float y);

    /** Renders centered on the screen's width. */
    void renderCenterX(float y);

    /** Renders centered on x. */
    void renderCenterX(float x, float y);

    /** The largest size or height attribute, scaled. */
    float getH();

    IRenderItem getMainRenderItem();
}
