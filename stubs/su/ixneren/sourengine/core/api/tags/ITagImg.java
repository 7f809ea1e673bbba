// Stand-in for the maker's su.ixneren.sourengine ITagImg: an img tag with the bounds of its last render.
package su.ixneren.sourengine.core.api.tags;

public interface ITagImg {

    /** Where it was last rendered (null before any render). */
    TagCache getCache();
}
