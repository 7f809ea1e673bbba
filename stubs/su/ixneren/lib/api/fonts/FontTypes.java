// Stand-in for the maker's su.ixneren.lib FontTypes: the fonts MetaTrades names (all measure alike here).
package su.ixneren.lib.api.fonts;

public enum FontTypes {
    minecraftSeven, minecraftRus, pixelSmoothSoft
}
