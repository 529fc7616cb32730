// Stand-in for Minecraft 1.7.10's Items: the vanilla items the mods use, registered under their names.
package net.minecraft.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class Items {

    public static final Item field_151045_i = register(264, "diamond",
            new Item().func_77655_b("diamond").func_77637_a(CreativeTabs.field_78035_l).func_111206_d("diamond"));
    public static final Item field_151129_at = register(327, "lava_bucket",
            new Item().func_77655_b("bucketLava").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f)
                    .func_111206_d("bucket_lava"));

    private static Item register(int id, String name, Item item) {
        Item.field_150901_e.func_148756_a(id, name, item);
        return item;
    }
}
