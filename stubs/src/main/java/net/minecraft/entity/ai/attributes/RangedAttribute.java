// Stand-in for Minecraft 1.7.10's RangedAttribute: an attribute with default, minimum and maximum.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {

    private final String field_111115_a;

    public RangedAttribute(String name, double defaultValue, double min, double max) {
        this.field_111115_a = name;
    }

    public String func_111108_a() {
        return field_111115_a;
    }
}
