package su.ixneren.content.factory.api.nbt;

import net.minecraft.nbt.NBTTagCompound;

/***
 * @apiNote Alters the behavior of fields with the {@link NBTField} annotation.
 * Returns the value to be saved to the field.
 */
public interface NBTFieldSupport {

    /**
     * Returns Object, so nothing at compile time ties the result to the field type.
     */
    Object readFromNBTField(NBTTagCompound nbtTagCompound);

}
