/*
 * Gives each element a fixed display colour, decoded once from a hex string when the enum loads,
 * and a flag saying whether it has a crystal, plus a lowercase identifier string.
 */
package su.ixneren.content.common.enums;

import java.awt.Color;

public enum EnumElement {
    /**
     * Хаос
     */
    CHAOS(Color.decode("#AA0000")),
    /**
     * Огонь
     */
    FIRE(Color.decode("#FFAA00")),
    /**
     * Воздух
     */
    AIR(Color.decode("#FFFFAA")),
    /**
     * Холод
     */
    ICE(Color.decode("#4DC2DC")),
    /**
     * Природа
     */
    NATURE(Color.decode("#ADED5D")),
    /**
     * Земля
     */
    EARTH(Color.decode("#B55A00")),
    /**
     * Электричество
     */
    ELECTRIC(Color.decode("#E565C4")),
    /**
     * Свет
     */
    LIGHT(Color.decode("#FF8103")),
    /**
     * Энд
     */
    ENDER(Color.decode("#FFFFFF"), false),
    ;

    private Color color;
    private boolean hasCrystal;

    EnumElement(Color color, boolean hasCrystal) {
        this.color = color;
        this.hasCrystal = hasCrystal;
    }

    /**
     * Defaults hasCrystal to true, so every constant but ENDER reports a crystal.
     */
    EnumElement(Color color) {
        this.color = color;
        this.hasCrystal = true;
    }

    public Color getColor() {
        return color;
    }

    public boolean hasCrystal() {
        return hasCrystal;
    }

    /**
     * No constant overrides toString, so this lowercases the constant name, for example ICE gives
     * "ice".
     */
    public String getId() {
        return toString().toLowerCase();
    }
}
