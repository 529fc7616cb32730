// Stand-in for Forge 1.7.10's ClientCommandHandler: client-side commands by name; a typed line is run for the sender
// with its split arguments, and refusals and failures are answered in red as the game does.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.StatCollector;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new HashMap<>();

    /** registerCommand */
    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** getCommands */
    public Map<String, ICommand> func_71555_a() {
        return commands;
    }

    /**
     * executeCommand: 1 when the command ran, 0 when the line names no client command (it would go to the server),
     * -1 when it was refused or failed.
     */
    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) return 0;
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        try {
            if (!command.func_71519_b(sender)) {
                answer(sender, "commands.generic.permission");
                return -1;
            }
            command.func_71515_b(sender, args);
            return 1;
        } catch (Throwable t) {
            t.printStackTrace();
            answer(sender, "commands.generic.exception");
            return -1;
        }
    }

    /** Host: a line typed in chat by the client player. */
    public int runAsPlayer(String line) {
        return func_71556_a(Minecraft.func_71410_x().field_71439_g, line);
    }

    private static void answer(ICommandSender sender, String key) {
        sender.func_145747_a(new ChatComponentText("§c" + StatCollector.func_74838_a(key)));
    }
}
