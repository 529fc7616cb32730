// Stand-in for the su.ixneren.lib library's FontTypes: the custom fonts texts are drawn in (all measured and drawn by the game's font).
package su.ixneren.lib.api.fonts;

public enum FontTypes {
    minecraftFive,
    minecraftSeven,
    minecraftRus
}
