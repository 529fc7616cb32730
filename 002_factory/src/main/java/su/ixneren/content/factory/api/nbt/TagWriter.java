/*
 * A functional callback that takes an NBT compound, a field name and a value, and returns nothing.
 */
package su.ixneren.content.factory.api.nbt;

import net.minecraft.nbt.NBTTagCompound;

@FunctionalInterface
public interface TagWriter {
    void write(NBTTagCompound nbt, String fieldName, Object value);
}
