// Stand-in for the dragons mod's DragonType: the dragon elements with their particle colours; every type but ENDER
// has a crystal.
package su.ixneren.dragons.entity.enums;

import java.awt.Color;

public enum DragonType {
    CHAOS(Color.decode("#AA0000"), true),
    FIRE(Color.decode("#FFAA00"), true),
    AIR(Color.decode("#FFFFAA"), true),
    ICE(Color.decode("#4DC2DC"), true),
    NATURE(Color.decode("#ADED5D"), true),
    EARTH(Color.decode("#B55A00"), true),
    ELECTRIC(Color.decode("#E565C4"), true),
    LIGHT(Color.decode("#FF8103"), true),
    ENDER(Color.decode("#FFFFFF"), false),
    INFINITY(Color.decode("#B266FF"), true);

    private final Color particleColor;
    private final boolean hasCrystal;

    DragonType(Color particleColor, boolean hasCrystal) {
        this.particleColor = particleColor;
        this.hasCrystal = hasCrystal;
    }

    public Color getParticleColor() {
        return particleColor;
    }

    public boolean hasCrystal() {
        return hasCrystal;
    }

    /** The lower-cased name, e.g. "ice". */
    public String getElementId() {
        return name().toLowerCase();
    }
}
