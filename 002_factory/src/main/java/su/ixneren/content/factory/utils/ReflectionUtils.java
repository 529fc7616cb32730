package su.ixneren.content.factory.utils;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

import net.minecraft.tileentity.TileEntity;

/**
 * Utility class for reflection operations on {@link TileEntity} fields.
 * Provides field access with exception transparency via
 * {@link SneakyThrows}.
 */
public final class ReflectionUtils {

    /**
     * Sets the value of the given field.
     *
     * @param field the target field
     * @param instance the {@link TileEntity} instance to modify
     * @param value the new value to set
     */
    @SneakyThrows
    public static void setValue(Field field, TileEntity instance, Object value) {
        // The field must already be accessible. Otherwise the IllegalAccessException is rethrown
        // unchecked and undeclared.
        field.set(instance, value);
    }

    /**
     * Gets the value of the given field.
     *
     * @param field the field to read
     * @param instance the {@link TileEntity} instance to read from
     * @return the field value cast to the requested type
     */
    @SneakyThrows
    public static <T> T getValue(Field field, TileEntity instance) {
        // The cast is unchecked because of erasure. A type mismatch shows up as a
        // ClassCastException where the caller uses the value, not here.
        return (T) field.get(instance);
    }

    /**
     * Prevents instantiation of this utility class.
     *
     * @throws UnsupportedOperationException always
     */
    private ReflectionUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
