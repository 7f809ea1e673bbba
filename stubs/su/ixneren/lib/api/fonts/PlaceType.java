// Stand-in for the maker's su.ixneren.lib PlaceType: where text sits against its x.
package su.ixneren.lib.api.fonts;

public enum PlaceType {
    DEFAULT, LEFT
}
