/*
 * Provides a base for commands whose subcommands are methods marked with @Command in the concrete
 * subclass. The constructor finds these by reflection and keeps them sorted by the annotation's
 * sort value. Execution matches the first argument against each trigger and checks the remaining
 * argument count against the method's parameters after the first. It then converts the arguments
 * through CommandUtils.parseParameters and invokes the method. An empty or unmatched call prints a
 * help list built from the same annotations. Tab completion uses the list to suggest triggers,
 * enum constants and booleans, and only EntityClientPlayerMP senders are served.
 */
package su.ixneren.content.contest.command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.command.ICommandSender;

import su.ixneren.lib.utils.data.MetaPair;

public abstract class CommandBase extends net.minecraft.command.CommandBase {

    final String commandName;

    String answerPrefix = "CommandBase";
    int requiredPermissionLevel = 0;

    /**
     * Each entry pairs a subcommand method with its annotation. The sort() order decides both the
     * help layout and which entry wins when two triggers are equal.
     */
    final List<MetaPair<Method, Command>> commands = new ArrayList<>();

    public CommandBase(String commandName) {
        this.commandName = commandName;

        // getDeclaredMethods on the runtime class returns only methods declared by that concrete
        // subclass, not inherited ones. Since it returns them in no fixed order, methods with
        // equal sort values have no defined relative order.
        Method[] methods = this.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(Command.class)) {
                commands.add(
                        new MetaPair<>(
                                method,
                                method.getAnnotation(Command.class)
                        )
                );
            }
        }

        // Сортируем команды по полю sort в порядке возрастания
        commands.sort(Comparator.comparingInt(o -> o.second.sort()));
    }


    public void help(CommandUtils.Ctx ctx) {
        ctx.answer("Список команд:");

        for (MetaPair<Method, Command> command : commands) {
            // For command "kit", trigger "give", params {"player","count"} and info "x", this
            // prints "/kit give <player> <count> - x". An empty params array prints no angle
            // brackets.
            ctx.send(
                    "§7 > §a/%s %s%s §7- §e%s",
                    func_71517_b(),
                    command.second.trigger(),
                    command.second.params().length == 0 ? "" : (" <" + String.join("> <", command.second.params()) + ">"),
                    command.second.info()
            );
        }
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return null;
    }

    @Override
    public void func_71515_b(ICommandSender commandSender, String[] args) {
        // Any other sender, such as the server console, is silently ignored.
        if (!(commandSender instanceof EntityClientPlayerMP)) return;

        EntityClientPlayerMP player = (EntityClientPlayerMP) commandSender;
        CommandUtils.Ctx ctx = new CommandUtils.Ctx(answerPrefix, player);

        if (args.length == 0) {
            help(ctx);
            return;
        }

        for (MetaPair<Method, Command> data : commands) {
            if (data.second.trigger().equals(args[0])) {
                // After this line, args holds only the subcommand's own arguments. For example,
                // "/kit give Steve 5" leaves {"Steve","5"}.
                args = Arrays.copyOfRange(args, 1, args.length);

                Method method = data.first;
                Command command = data.second;

                try {
                    // The first declared parameter is dropped because it is not filled from args,
                    // and parseParameters also receives ctx. The counts must match exactly, so
                    // subcommands have no optional arguments.
                    Parameter[] parameters = Arrays.copyOfRange(
                            method.getParameters(),
                            1,
                            method.getParameters().length
                    );

                    if (parameters.length != args.length) {
                        ctx.answer("§cНеверное количество аргументов");
                        return;
                    }

                    method.invoke(
                            this,
                            CommandUtils.parseParameters(
                                    args,
                                    parameters,
                                    ctx
                            )
                    );
                }
                catch (IllegalAccessException e) {
                    e.printStackTrace();
                    ctx.answer("§cОшибка 0");
                }
                catch (InvocationTargetException e) {
                    // InvocationTargetException wraps any exception thrown inside the subcommand
                    // method itself.
                    e.printStackTrace();
                    ctx.answer("§cОшибка 1");
                }
                catch (NumberFormatException e) {
                    // This catch must come before IllegalArgumentException, its superclass; in the
                    // other order Java rejects it as unreachable.
                    ctx.answer("§cНеверный формат числа");
                }
                catch (IllegalArgumentException e) {
                    ctx.answer("§cНеверный тип аргумента");
                }
                // Returning after the first matching trigger means a later entry with the same
                // trigger never runs.
                return;
            }
        }

        // An unknown trigger falls back to the help list.
        help(ctx);
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        List<String> completions = new ArrayList<>();

        if (args.length == 1) {
            for (MetaPair<Method, Command> data : commands) {
                // With one argument, every trigger starting with the typed text is suggested, and
                // the comparison is case-sensitive.
                if (data.second.trigger().startsWith(args[0])) {
                    completions.add(data.second.trigger());
                }
            }
        } else if (args.length > 1) {
            for (MetaPair<Method, Command> data : commands) {
                if (!data.second.trigger().equals(args[0])) continue;

                // The full parameter list is used here. args[0] is the trigger and parameters[0]
                // the skipped first parameter, so parameters[args.length - 1] is the one being
                // typed; for {"mode","cr"} that is parameters[1].
                Parameter[] parameters = data.first.getParameters();
                // Typing past a method's last parameter yields no suggestions for that method.
                if (parameters.length < args.length) continue;

                Class<?> type = parameters[args.length - 1].getType();

                if (type.isEnum()) {
                    Class<? extends Enum> enumClass = (Class<? extends Enum>) type;
                    for (Enum constant : enumClass.getEnumConstants()) {
                        // Enum constants are matched case-insensitively and offered in lower case,
                        // while boolean parameters always offer both values whatever the prefix.
                        if (constant.name().toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
                            completions.add(constant.name().toLowerCase());
                        }
                    }
                } else if (type == boolean.class) {
                    completions.add("true");
                    completions.add("false");
                }
            }
        }

        return completions;
    }

    @Override
    public String func_71517_b() {
        return commandName;
    }

    public void setAnswerPrefix(String answerPrefix) {
        this.answerPrefix = answerPrefix;
    }

    public String getAnswerPrefix() {
        return answerPrefix;
    }

    @Override
    public int func_82362_a() {
        // Returns 0 unless setRequiredPermissionLevel has changed it.
        return requiredPermissionLevel;
    }

    public void setRequiredPermissionLevel(int requiredPermissionLevel) {
        this.requiredPermissionLevel = requiredPermissionLevel;
    }
}
