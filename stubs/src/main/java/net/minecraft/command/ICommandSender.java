// Stand-in for Minecraft 1.7.10's ICommandSender: who runs a command (a player): its name, its chat, its permission.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {

    /** addChatMessage */
    void func_145747_a(IChatComponent message);

    /** canCommandSenderUseCommand */
    boolean func_70003_b(int permissionLevel, String commandName);
}
