// Stand-in for the su.ixneren.lib library's EnumMetaRarity: the five rarities with id, chat-palette colour, names and backdrop colours.
package su.ixneren.lib.utils;

import java.awt.Color;

import su.ixneren.lib.utils.data.MetaPair;
import su.ixneren.lib.utils.data.NameVariants;

public enum EnumMetaRarity {
    COMMON(new Color(0xAAAAAA), "Обычная", "Обычный", "Обычные", "Обычных"),
    RARE(new Color(0x5555FF), "Редкая", "Редкий", "Редкие", "Редких"),
    EPIC(new Color(0xAA00AA), "Эпическая", "Эпический", "Эпические", "Эпических"),
    MYTHIC(new Color(0xFF5555), "Мифическая", "Мифический", "Мифические", "Мифических"),
    LEGENDARY(new Color(0xFFAA00), "Легендарная", "Легендарный", "Легендарные", "Легендарных");

    private final Color color;
    private final NameVariants name;

    EnumMetaRarity(Color color, String name, String single, String plural, String genitive) {
        this.color = color;
        this.name = new NameVariants(name().toLowerCase(), new SerializableColor(color), name, single, plural, genitive);
    }

    /** Lower-case constant name, e.g. "common". */
    public String getId() {
        return name.getId();
    }

    public Color getColor() {
        return color;
    }

    public NameVariants getName() {
        return name;
    }

    /** Top and bottom colours of the backdrop gradient behind a reward of this rarity. */
    public MetaPair<Color, Color> getBackgroundColors() {
        return new MetaPair<>(color.darker().darker(), Color.BLACK);
    }

    public Color getRadialColor() {
        return color.brighter();
    }
}
