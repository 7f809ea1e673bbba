// Stand-in for the maker's su.ixneren.sourengine IHasEngine: something that owns a markup engine.
package su.ixneren.sourengine.core.api.utils;

public interface IHasEngine {

    IEngine getEngine();
}
