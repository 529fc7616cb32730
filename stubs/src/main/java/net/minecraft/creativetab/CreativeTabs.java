// Stand-in for Minecraft 1.7.10's CreativeTabs: a labelled tab with an icon item; lists the items shown in it.
package net.minecraft.creativetab;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class CreativeTabs {

    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    /**
     * Misc and materials get indices 0 and 1 here, since no other vanilla tabs are built.
     */
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
        public Item func_78016_d() {
            return Items.field_151129_at;
        }
    };
    public static final CreativeTabs field_78035_l = new CreativeTabs("materials") {
        public Item func_78016_d() {
            return Items.field_151045_i;
        }
    };

    private final String field_78034_o;

    public CreativeTabs(String label) {
        this(field_78032_a.length, label);
    }

    public CreativeTabs(int index, String label) {
        if (index >= field_78032_a.length) {
            CreativeTabs[] tabs = new CreativeTabs[index + 1];
            System.arraycopy(field_78032_a, 0, tabs, 0, field_78032_a.length);
            field_78032_a = tabs;
        }
        this.field_78034_o = label;
        field_78032_a[index] = this;
    }

    public String func_78013_b() {
        return field_78034_o;
    }

    public abstract Item func_78016_d();
}
