/*
 * Holds, for each class, a map from tag name to reflected field; register fills it and
 * NBTFieldSerializer reads it when saving or loading a tile entity. The tag name is the NBTField
 * annotation value, or originalFieldName when that value is empty.
 */
package su.ixneren.content.factory.modules.nbt.field.common;

import it.unimi.dsi.fastutil.objects.Object2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.lang.reflect.Field;

import su.ixneren.content.factory.api.nbt.NBTField;

public final class NBTFieldRepository {
    public static final Object2ObjectMap<Class<?>, Object2ObjectMap<String, Field>> map = new Object2ObjectOpenHashMap<>();

    public static void register(Class<?> cls, Field field, String originalFieldName) {
        field.setAccessible(true);
        NBTField ann = field.getAnnotation(NBTField.class);
        String fieldName = ann.value().isEmpty() ? originalFieldName : ann.value();

        // The inner map is created on the first field registered for a class. A second field that
        // resolves to the same tag name replaces the first one.
        map.computeIfAbsent(cls, (Object2ObjectFunction<Class<?>, Object2ObjectMap<String, Field>>) k -> new Object2ObjectOpenHashMap<>()).put(fieldName, field);
    }

    private NBTFieldRepository() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
