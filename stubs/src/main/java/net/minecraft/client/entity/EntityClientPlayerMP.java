// Stand-in for Minecraft 1.7.10's EntityClientPlayerMP: the client's player in the client world.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {

    protected Minecraft field_71159_c;

    public EntityClientPlayerMP(Minecraft mc, World world, String name) {
        super(world, name);
        this.field_71159_c = mc;
    }

    public boolean func_70003_b(int permissionLevel, String command) {
        return permissionLevel <= 0;
    }

    // closeScreen: the server player's container closes too (the game sends it a close-window packet).
    public void func_71053_j() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null && server.world != null) {
            EntityPlayer serverPlayer = server.world.func_72924_a(func_70005_c_());
            if (serverPlayer != null) {
                serverPlayer.func_71053_j();
            }
        }
        super.func_71053_j();
        field_71159_c.func_147108_a(null);
    }
}
