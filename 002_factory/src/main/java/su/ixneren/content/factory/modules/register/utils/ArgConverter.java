/*
 * Converts an array of typed string arguments into boxed values, one per input in the same order.
 * Each Arg's declared class picks a parser. Primitive and wrapper classes are handled alike, and
 * String passes through unchanged.
 */
package su.ixneren.content.factory.modules.register.utils;

import su.ixneren.content.factory.api.register.Arg;

public final class ArgConverter {

    /**
     * Returns an array of the same length as args, so an empty input gives an empty array. For
     * example, value "42" with int.class becomes Integer 42. A malformed number throws
     * NumberFormatException. Any other class, including char, throws IllegalArgumentException.
     */
    public static Object[] convert(Arg[] args) {
        Object[] convertedArgs = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Arg arg = args[i];
            Class<?> type = arg.type();
            String value = arg.value();

            if (type == String.class) {
                convertedArgs[i] = value;
            } else if (type == int.class || type == Integer.class) {
                convertedArgs[i] = Integer.parseInt(value);
            } else if (type == double.class || type == Double.class) {
                convertedArgs[i] = Double.parseDouble(value);
            } else if (type == boolean.class || type == Boolean.class) {
                // parseBoolean never throws: only "true", ignoring case, gives true, and any other
                // text gives false.
                convertedArgs[i] = Boolean.parseBoolean(value);
            } else if (type == long.class || type == Long.class) {
                convertedArgs[i] = Long.parseLong(value);
            } else if (type == float.class || type == Float.class) {
                convertedArgs[i] = Float.parseFloat(value);
            } else if (type == short.class || type == Short.class) {
                convertedArgs[i] = Short.parseShort(value);
            } else if (type == byte.class || type == Byte.class) {
                convertedArgs[i] = Byte.parseByte(value);
            } else {
                throw new IllegalArgumentException("Unsupported type: " + type.getName());
            }
        }
        return convertedArgs;
    }

    private ArgConverter() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
