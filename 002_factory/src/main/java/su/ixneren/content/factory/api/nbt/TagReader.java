package su.ixneren.content.factory.api.nbt;

import net.minecraft.nbt.NBTTagCompound;

/***
 * @param nbt NBT to read from
 * @param fieldName field name
 */
@FunctionalInterface
public interface TagReader {
    /**
     * It has one abstract method, so a lambda or method reference can implement it.
     */
    Object read(NBTTagCompound nbt, String fieldName);
}
