// Stand-in for Minecraft 1.7.10's Bootstrap: registers the vanilla blocks and items before anything else.
package net.minecraft.init;

public class Bootstrap {

    private static boolean field_151355_a;

    public static void func_151354_b() {
        if (!field_151355_a) {
            field_151355_a = true;
            Blocks.field_150350_a.getClass();
            Items.field_151045_i.getClass();
        }
    }
}
