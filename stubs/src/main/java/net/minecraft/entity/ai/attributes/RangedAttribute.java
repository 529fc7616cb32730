// Stand-in for Minecraft 1.7.10's RangedAttribute: an attribute with default, minimum and maximum.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {

    private final String field_111115_a;
    private final double field_111113_b;
    private final double field_111120_a;
    private final double field_111118_b;

    public RangedAttribute(String name, double defaultValue, double min, double max) {
        this.field_111115_a = name;
        this.field_111113_b = defaultValue;
        this.field_111120_a = min;
        this.field_111118_b = max;
    }

    public String func_111108_a() {
        return field_111115_a;
    }

    public double func_111110_b() {
        return field_111113_b;
    }
}
