/*
 * Holds a shared one-nio MetaRepository with custom serializers registered for item stacks, fluid
 * stacks, fluid tanks and NBT compounds. It also offers helpers that treat null and zero-length
 * byte arrays as "no value".
 */
package su.ixneren.content.factory.modules.sync.variables.common.objects;

import lombok.SneakyThrows;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import one.nio.serial.metalabs.MetaRepository;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.content.factory.modules.sync.variables.common.serial.NBTSerializer;
import su.ixneren.content.factory.modules.sync.variables.common.serial.WithNBTSerializer;

public final class UniversalSerializer {

    public static final MetaRepository repository = MetaRepository.of()
            .register(ItemStack.class, WithNBTSerializer.ITEM_STACK)
            .register(FluidStack.class, WithNBTSerializer.FLUID_STACK)
            .register(FluidTank.class, WithNBTSerializer.FLUID_TANK)
            .register(NBTTagCompound.class, NBTSerializer.INSTANCE);

    /**
     * A shared zero-length array, which bytesIsEmpty reports as empty.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static boolean bytesIsEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    @SuppressWarnings("unchecked")
    @SneakyThrows
    @GradleSideOnly(GradleSide.CLIENT)
    public static <T> T deserialize(byte[] byteArray) {
        return !bytesIsEmpty(byteArray) ? (T) repository.deserialize(byteArray) : null;
    }

    private UniversalSerializer() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
