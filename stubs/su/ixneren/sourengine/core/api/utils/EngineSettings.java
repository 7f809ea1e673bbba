// Stand-in for the settings of the maker's su.ixneren.sourengine engine: only shape the drawing, which is skipped.
package su.ixneren.sourengine.core.api.utils;

public class EngineSettings {

    public EngineSettings setHoverBorderSize(int size) {
        return this;
    }
}
