// Stand-in for the maker's su.ixneren.sourengine render item: the parsed top-level tags.
package su.ixneren.sourengine.core.api.components;

import java.util.List;

public interface IRenderItem {

    /** One per top-level tag, in order. */
    List<IComponent> getComponents();
}
