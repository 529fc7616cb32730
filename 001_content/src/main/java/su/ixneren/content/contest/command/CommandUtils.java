/*
 * Converts string command arguments into typed values for a reflective method call, and supplies
 * Ctx for chat replies. parseParameters puts any fixed leading values first, then converts each
 * string through parseParameter by the matching Parameter's type.
 */
package su.ixneren.content.contest.command;

import java.lang.reflect.Parameter;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.util.ChatComponentText;

public final class CommandUtils {
    /**
     * Example: args {"show"}, one parameter of an enum type with constant show, and defaults {ctx}
     * give {ctx, show}, with length 1 + 1 = 2.
     */
    public static Object[] parseParameters(String[] args, Parameter[] parameters, Object... defaultArgsForMethod) {
        int shift = defaultArgsForMethod.length;
        Object[] argsForMethod = new Object[shift + parameters.length];
        // The defaults are copied first, so the converted arguments start at index shift.
        System.arraycopy(defaultArgsForMethod, 0, argsForMethod, 0, shift);
        for (int i = 0; i < parameters.length; i++) {
            // args is indexed by i, not i + shift. If args is shorter than parameters, this throws
            // ArrayIndexOutOfBoundsException; any extra args are ignored.
            argsForMethod[i + shift] = parseParameter(parameters[i].getType(), args[i]);
        }
        return argsForMethod;
    }

    public static Object[] parseParameters(String[] args, Parameter[] parameters) {
        return parseParameters(args, parameters, new Object[]{});
    }

    /**
     * Only String, byte, short, int, float, double, boolean and enums are handled. Boxed types
     * such as Integer.class, and long or char, fall through to the IllegalStateException. A
     * malformed number throws NumberFormatException.
     */
    public static Object parseParameter(Class<?> type, String arg) {
        if (type.equals(String.class)) {
            return arg;
        }
        if (type.equals(byte.class)) {
            return Byte.parseByte(arg);
        }
        if (type.equals(short.class)) {
            return Short.parseShort(arg);
        }
        if (type.equals(int.class)) {
            return Integer.parseInt(arg);
        }
        if (type.equals(float.class)) {
            return Float.parseFloat(arg);
        }
        if (type.equals(double.class)) {
            return Double.parseDouble(arg);
        }
        if (type.equals(boolean.class)) {
            // Returns true only for "true" in any case; "yes" or "1" give false and never fail.
            return Boolean.parseBoolean(arg);
        }
        if (type.isEnum()) {
            // An unknown or differently cased name throws IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) type, arg);
        }
        throw new IllegalStateException("Unexpected value: " + type + " " + arg);
    }

    private CommandUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static class Ctx {
        public final String prefix;
        public final EntityClientPlayerMP player;

        public Ctx(String prefix, EntityClientPlayerMP player) {
            this.prefix = prefix;
            this.player = player;
        }

        public void send(String format, Object... objs) {
            // format always passes through String.format, even with no objs, so a literal percent
            // sign must be written as %%.
            player.func_146105_b(new ChatComponentText(String.format(format, objs)));
        }
        public void answer(String format, Object... objs) {
            // With prefix "§aContestTop", answer("Done") sends "§7[§aContestTop§7] §eDone".
            send("§7[" + prefix + "§7] §e" + format, objs);
        }
    }
}
