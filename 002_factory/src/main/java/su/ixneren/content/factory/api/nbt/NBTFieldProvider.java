/*
 * A mix-in for tile entities: both defaults cast this to TileEntity and delegate to
 * NBTFieldSerializer, so the implementing class must extend TileEntity.
 */
package su.ixneren.content.factory.api.nbt;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.factory.modules.nbt.field.common.NBTFieldSerializer;

public interface NBTFieldProvider {

    default void writeNBTFieldNbt(NBTTagCompound nbtTagCompound) {
        // Only runs in the server build
        Invoke.server(() -> NBTFieldSerializer.writeToNBT((TileEntity) this, nbtTagCompound));
    }

    default void readNBTFieldNbt(NBTTagCompound nbtTagCompound) {
        // Unlike writing, reading has no Invoke.server wrapper, so it runs in every build.
        NBTFieldSerializer.readFromNBT((TileEntity) this, nbtTagCompound);
    }

}
