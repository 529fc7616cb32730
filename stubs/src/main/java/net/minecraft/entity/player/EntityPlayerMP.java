// Stand-in for Minecraft 1.7.10's EntityPlayerMP: the server's player, with its block interaction manager.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    public final MinecraftServer field_71133_b;
    public final ItemInWorldManager field_71134_c;

    public EntityPlayerMP(MinecraftServer server, World world, String name) {
        super(world, name);
        this.field_71133_b = server;
        this.field_71134_c = new ItemInWorldManager(world);
        this.field_71134_c.field_73090_b = this;
    }

    public boolean func_70003_b(int permissionLevel, String command) {
        // Unlike vanilla, ignores the command name and op level: level 0 or below always passes.
        return permissionLevel <= 0 || field_71133_b != null && field_71133_b.ops.contains(func_70005_c_());
    }

    public void func_71053_j() {
        if (field_71070_bA != null) {
            field_71070_bA.func_75134_a(this);
        }
        super.func_71053_j();
    }
}
