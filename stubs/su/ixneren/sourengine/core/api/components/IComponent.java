// Stand-in for the maker's su.ixneren.sourengine IComponent: one parsed tag.
package su.ixneren.sourengine.core.api.components;

import su.ixneren.sourengine.core.api.tags.ITagImg;

public interface IComponent {

    /** This tag as an img (null when it is another tag). */
    ITagImg getAsImg();
}
