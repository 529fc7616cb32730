/*
 * Saves and loads the registered fields of a tile entity to and from an NBT compound by
 * reflection. Both directions take the field map that NBTFieldRepository holds for the instance's
 * exact class and resolve each field's tag name. They then pick a handler by the field's declared
 * type from WRITERS or READERS, which the static block fills once. A type with no handler falls
 * back to NBTFieldSupport when it implements that interface, and any other type is skipped.
 */
package su.ixneren.content.factory.modules.nbt.field.common;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.factory.api.nbt.NBTField;
import su.ixneren.content.factory.api.nbt.NBTFieldSupport;
import su.ixneren.content.factory.api.nbt.TagReader;
import su.ixneren.content.factory.api.nbt.TagWriter;
import su.ixneren.content.factory.utils.ClassUtils;
import su.ixneren.content.factory.utils.ReflectionUtils;

public final class NBTFieldSerializer {
    /**
     * Maps each field to its tag name. getNBTFieldName fills it lazily and nothing here ever
     * clears it.
     */
    private static final Map<Field, String> NBT_FIELD_NAME_CACHE = new Object2ObjectOpenHashMap<>();
    /**
     * Both handler maps are keyed by the exact declared field type. A subclass or a wrapper such
     * as Integer finds nothing, since numbers and booleans are registered only under their
     * primitive classes.
     */
    private static final Map<Class<?>, TagReader> READERS = new Object2ObjectOpenHashMap<>();
    private static final Map<Class<?>, TagWriter> WRITERS = new Object2ObjectOpenHashMap<>();

    /**
     * Stores only the fluid's registered name, which the Fluid reader resolves back through
     * FluidRegistry.
     */
    private static void writeFluid(NBTTagCompound tag, String name, Object value) {
        tag.func_74778_a(name, ((Fluid) value).getName());
    }

    /**
     * Writes a sub-compound holding capacity plus whatever FluidTank.writeToNBT adds. For example,
     * a tank of capacity 8000 becomes name -> {capacity: 8000, ...}, and the FluidTank reader
     * needs that capacity key to rebuild the tank.
     */
    private static void writeFluidTank(NBTTagCompound tag, String name, Object value) {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74768_a("capacity", ((FluidTank) value).getCapacity());
        tag.func_74782_a(name, ((FluidTank) value).writeToNBT(compound));
    }

    private static void writeFluidStack(NBTTagCompound tag, String name, Object value) {
        tag.func_74782_a(name, ((FluidStack) value).writeToNBT(new NBTTagCompound()));
    }

    private static void writeItemStack(NBTTagCompound tag, String name, Object value) {
        tag.func_74782_a(name, ((ItemStack) value).func_77955_b(new NBTTagCompound()));
    }

    /**
     * Serves UUID fields and, in writeToNBT, NBTFieldSupport values. The UUID reader parses this
     * text back with UUID.fromString.
     */
    private static void writeToString(NBTTagCompound tag, String name, Object value) {
        tag.func_74778_a(name, value.toString());
    }

    private static void writeIntArray(NBTTagCompound tag, String name, Object value) {
        tag.func_74783_a(name, (int[])value);
    }

    private static void writeByteArray(NBTTagCompound tag, String name, Object value) {
        tag.func_74773_a(name, (byte[])value);
    }

    private static void writeString(NBTTagCompound tag, String name, Object value) {
        tag.func_74778_a(name, (String) value);
    }

    /**
     * The primitive writers unbox with a wrapper cast, so the value passed in must be the boxed
     * form of the field's primitive type, for example a Double for a double field.
     */
    private static void writeDouble(NBTTagCompound tag, String name, Object value) {
        tag.func_74780_a(name, (Double) value);
    }

    private static void writeFloat(NBTTagCompound tag, String name, Object value) {
        tag.func_74776_a(name, (Float) value);
    }

    private static void writeLong(NBTTagCompound tag, String name, Object value) {
        tag.func_74772_a(name, (Long) value);
    }

    private static void writeInt(NBTTagCompound tag, String name, Object value) {
        tag.func_74768_a(name, (Integer) value);
    }

    private static void writeShort(NBTTagCompound tag, String name, Object value) {
        tag.func_74777_a(name, (Short) value);
    }

    private static void writeByte(NBTTagCompound tag, String name, Object value) {
        tag.func_74774_a(name, (Byte) value);
    }

    private static void writeBoolean(NBTTagCompound tag, String name, Object value) {
        tag.func_74757_a(name, (Boolean) value);
    }

    static {
        Invoke.server(() -> {
        });
        // Each writer has a matching reader below under the same key, so a field that writeToNBT
        // writes is read back as the same type.
        WRITERS.put(boolean.class, NBTFieldSerializer::writeBoolean);
        WRITERS.put(byte.class, NBTFieldSerializer::writeByte);
        WRITERS.put(short.class, NBTFieldSerializer::writeShort);
        WRITERS.put(int.class, NBTFieldSerializer::writeInt);
        WRITERS.put(long.class, NBTFieldSerializer::writeLong);
        WRITERS.put(float.class, NBTFieldSerializer::writeFloat);
        WRITERS.put(double.class, NBTFieldSerializer::writeDouble);
        WRITERS.put(String.class, NBTFieldSerializer::writeString);
        WRITERS.put(byte[].class, NBTFieldSerializer::writeByteArray);
        WRITERS.put(int[].class, NBTFieldSerializer::writeIntArray);
        WRITERS.put(UUID.class, NBTFieldSerializer::writeToString);
        WRITERS.put(ItemStack.class, NBTFieldSerializer::writeItemStack);
        WRITERS.put(FluidStack.class, NBTFieldSerializer::writeFluidStack);
        WRITERS.put(FluidTank.class, NBTFieldSerializer::writeFluidTank);
        WRITERS.put(Fluid.class, NBTFieldSerializer::writeFluid);
        // Primitive, String and array types read straight through the NBTTagCompound getter for
        // the matching tag type.
        READERS.put(boolean.class, NBTTagCompound::func_74767_n);
        READERS.put(byte.class, NBTTagCompound::func_74771_c);
        READERS.put(short.class, NBTTagCompound::func_74765_d);
        READERS.put(int.class, NBTTagCompound::func_74762_e);
        READERS.put(long.class, NBTTagCompound::func_74763_f);
        READERS.put(float.class, NBTTagCompound::func_74760_g);
        READERS.put(double.class, NBTTagCompound::func_74769_h);
        READERS.put(String.class, NBTTagCompound::func_74779_i);
        READERS.put(byte[].class, NBTTagCompound::func_74770_j);
        READERS.put(int[].class, NBTTagCompound::func_74759_k);
        // Parses the string that writeToString stored. Text that is not a UUID makes
        // UUID.fromString throw IllegalArgumentException, which is not caught here.
        READERS.put(UUID.class, (tag, name) -> UUID.fromString(tag.func_74779_i(name)));
        READERS.put(ItemStack.class, (tag, name) -> {
            NBTTagCompound compound = tag.func_74775_l(name);
            return ItemStack.func_77949_a(compound);
        });
        READERS.put(FluidStack.class, (tag, name) -> {
            NBTTagCompound compound = tag.func_74775_l(name);
            return FluidStack.loadFluidStackFromNBT(compound);
        });
        // Builds the tank from the capacity that writeFluidTank stored, then lets readFromNBT
        // restore its contents from the same sub-compound.
        READERS.put(FluidTank.class, (tag, name) -> {
            NBTTagCompound compound = tag.func_74775_l(name);
            FluidTank tank = new FluidTank(compound.func_74762_e("capacity"));
            tank.readFromNBT(compound);
            return tank;
        });
        // Assigns to the field whatever FluidRegistry holds under the stored name at load time.
        READERS.put(Fluid.class, (tag, name) -> {
            String fluidName = tag.func_74779_i(name);
            return FluidRegistry.getFluid(fluidName);
        });
    }

    /**
     * Tags missing from the compound leave their fields unchanged. Present tags overwrite the
     * field with whatever value was read, for a type that can be read.
     */
    public static void readFromNBT(TileEntity instance, NBTTagCompound nbtTagCompound) {
        Object2ObjectMap<String, Field> fieldMap = getTileEntityFieldMap(instance);

        for (Map.Entry<String, Field> entry : fieldMap.entrySet()) {
            String originalFieldName = entry.getKey();
            Field field = entry.getValue();
            String nbtFieldName = getNBTFieldName(field, originalFieldName);
            // Only the presence of the key is checked, not its tag type.
            if (!nbtTagCompound.func_74764_b(nbtFieldName))
                continue;

            Object value = null;
            Class<?> fieldType = field.getType();
            // READERS is consulted first, so a type that has a reader never reaches the
            // NBTFieldSupport branch, even if it implements that interface.
            TagReader reader = READERS.get(fieldType);
            if (reader != null)
                value = reader.read(nbtTagCompound, nbtFieldName);
            if (reader == null && ClassUtils.classContainsInterface(fieldType, NBTFieldSupport.class)) {
                // The field's current object does the reading, so it must already be non-null. It
                // receives the whole compound rather than the tag under nbtFieldName, and whatever
                // it returns replaces the field.
                value = ((NBTFieldSupport) ReflectionUtils.getValue(field, instance)).readFromNBTField(nbtTagCompound);
            } else if (reader == null) {
                // A type with no reader that does not implement NBTFieldSupport keeps its value.
                continue;
            }

            // Reached only when a reader or NBTFieldSupport supplied a value, which may itself be
            // null if that handler returned null.
            ReflectionUtils.setValue(field, instance, value);
        }
    }
    /**
     * Writes every registered field under the name readFromNBT reads. A null value, or a type with
     * no writer, is not written; an NBTFieldSupport type is written as its string form.
     */
    public static void writeToNBT(TileEntity instance, NBTTagCompound nbtTagCompound) {
        for (Map.Entry<String, Field> entry : getTileEntityFieldMap(instance).entrySet()) {
            Field field = entry.getValue();
            Object value = ReflectionUtils.getValue(field, instance);
            // Uses the same exact-type lookup as readFromNBT. The NBTFieldSupport fallback writer
            // is chosen again for each field on every call.
            TagWriter writer = WRITERS.get(field.getType());
            if (writer == null && ClassUtils.classContainsInterface(field.getType(), NBTFieldSupport.class))
                writer = NBTFieldSerializer::writeToString;
            // A null field leaves no tag behind, so a later readFromNBT keeps whatever value the
            // field already holds for that name.
            if (value != null && writer != null)
                writer.write(nbtTagCompound, getNBTFieldName(field, entry.getKey()), value);
        }
    }

    public static Object2ObjectMap<String, Field> getTileEntityFieldMap(TileEntity instance) {
        // The lookup uses the runtime class only, so fields registered for a superclass are not
        // found for a subclass instance. An unregistered class gets a new empty map that is not
        // stored, so both loops do nothing.
        return NBTFieldRepository.map.getOrDefault(instance.getClass(), new Object2ObjectOpenHashMap<>());
    }

    private static String getNBTFieldName(Field field, String originalFieldName) {
        // The first call for a field fixes its name, and later calls ignore originalFieldName.
        // With an empty annotation value the name is the map key, which NBTFieldRepository already
        // resolved the same way.
        return NBT_FIELD_NAME_CACHE.computeIfAbsent(field, f -> {
            NBTField nbtFieldAnnotation = f.getAnnotation(NBTField.class);
            String annotationValue = nbtFieldAnnotation.value();
            return annotationValue.isEmpty() ? originalFieldName : annotationValue;
        });
    }

    private NBTFieldSerializer() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
