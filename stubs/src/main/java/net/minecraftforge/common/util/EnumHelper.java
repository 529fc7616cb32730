// Stand-in for Forge 1.7.10's EnumHelper: adds new constants to the game's material enums at run time.
package net.minecraftforge.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.item.Item;
import sun.misc.Unsafe;

public class EnumHelper {

    private static final Unsafe UNSAFE;

    static {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency,
                                                    float damage, int enchantability) {
        // Only maxUses and damage are set, and harvestLevel, efficiency and enchantability are
        // ignored, whereas Forge's EnumHelper passes all five values to the new constant.
        return addEnum(Item.ToolMaterial.class, name, new String[]{"maxUses", "damage"}, maxUses, damage);
    }

    // Java forbids constructing enum constants, so the constant is allocated and its fields set directly, then
    // appended to the enum's values.
    private static <T extends Enum<T>> T addEnum(Class<T> type, String name, String[] fields, Object... values) {
        try {
            T[] old = type.getEnumConstants();
            T constant = type.cast(UNSAFE.allocateInstance(type));
            set(Enum.class.getDeclaredField("name"), constant, name);
            set(Enum.class.getDeclaredField("ordinal"), constant, old.length);
            for (int i = 0; i < fields.length; i++) {
                set(type.getDeclaredField(fields[i]), constant, values[i]);
            }
            Field valuesField = null;
            for (Field f : type.getDeclaredFields()) {
                if (f.isSynthetic() && f.getType().isArray() && Modifier.isStatic(f.getModifiers())) {
                    valuesField = f;
                }
            }
            @SuppressWarnings("unchecked")
            T[] grown = (T[]) java.lang.reflect.Array.newInstance(type, old.length + 1);
            System.arraycopy(old, 0, grown, 0, old.length);
            grown[old.length] = constant;
            UNSAFE.putObject(UNSAFE.staticFieldBase(valuesField), UNSAFE.staticFieldOffset(valuesField), grown);
            Field cache = Class.class.getDeclaredField("enumConstants");
            UNSAFE.putObject(type, UNSAFE.objectFieldOffset(cache), null);
            Field dirCache = Class.class.getDeclaredField("enumConstantDirectory");
            UNSAFE.putObject(type, UNSAFE.objectFieldOffset(dirCache), null);
            return constant;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not add " + name + " to " + type.getName(), e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        long offset = UNSAFE.objectFieldOffset(field);
        Class<?> t = field.getType();
        if (t == int.class) {
            UNSAFE.putInt(target, offset, (Integer) value);
        } else if (t == float.class) {
            UNSAFE.putFloat(target, offset, ((Number) value).floatValue());
        } else {
            UNSAFE.putObject(target, offset, value);
        }
    }
}
