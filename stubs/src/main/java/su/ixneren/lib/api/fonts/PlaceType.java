// Stand-in for the su.ixneren.lib library's PlaceType: how a text is placed against its x: DEFAULT starts there, CENTERED is centred on
// it, LEFT ends there.
package su.ixneren.lib.api.fonts;

public enum PlaceType {
    DEFAULT,
    CENTERED,
    LEFT
}
