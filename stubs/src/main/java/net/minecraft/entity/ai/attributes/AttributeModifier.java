// Stand-in for Minecraft 1.7.10's AttributeModifier: id, name, amount and operation (0 add, 1 and 2 multiply).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {

    private final double field_111174_a;
    private final int field_111172_b;
    private final String field_111173_c;
    private final UUID field_111170_d;

    /**
     * Unlike the game's constructor, nothing rejects an empty name or an operation outside 0 to 2.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.field_111170_d = id;
        this.field_111173_c = name;
        this.field_111174_a = amount;
        this.field_111172_b = operation;
    }

    public double func_111164_d() {
        return field_111174_a;
    }

    public String toString() {
        return "AttributeModifier{amount=" + field_111174_a + ", operation=" + field_111172_b + ", name='"
                + field_111173_c + "', id=" + field_111170_d + "}";
    }
}
