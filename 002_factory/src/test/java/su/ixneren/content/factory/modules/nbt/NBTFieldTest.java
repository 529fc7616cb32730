/*
 * Checks that @NBTField fields of an @NBTTarget tile are saved into and loaded from its tag,
 * although the tile's own read and write methods only call super. The test loads its own class
 * again through a LaunchClassLoader set up with CoreMode's transformer exclusions and
 * transformers, then runs play inside that loader so the Tile used there is the transformed one.
 * play saves a filled tile, rebuilds it from the tag, then checks a partial read and that a null
 * stack leaves no key.
 */
package su.ixneren.content.factory.modules.nbt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidTank;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.factory.api.nbt.NBTField;
import su.ixneren.content.factory.api.nbt.NBTFieldSupport;
import su.ixneren.content.factory.api.nbt.NBTTarget;
import su.ixneren.content.factory.coremod.CoreMode;
import su.ixneren.content.factory.modules.nbt.field.common.NBTFieldRepository;

/** F3: @NBTField fields of an @NBTTarget tile are written to and read from its NBT. */
public class NBTFieldTest {
    /**
     * Custom field type restored through readFromNBTField, which builds a new Level from the tag.
     */
    public static class Level implements NBTFieldSupport {
        public final int value;

        public Level(int value) {
            this.value = value;
        }

        public Object readFromNBTField(NBTTagCompound tag) {
            // The tag must hold the value under "level" as decimal text, since it is parsed back
            // with Integer.parseInt.
            return new Level(Integer.parseInt(tag.func_74779_i("level")));
        }

        public String toString() {
            return String.valueOf(value);
        }
    }

    @NBTTarget.Read(postRead = false)
    @NBTTarget.Write
    public static class Tile extends TileEntity {
        @NBTField public int count;
        @NBTField("label") public String name;
        @NBTField public ItemStack stack;
        @NBTField public Level level = new Level(0);
        @NBTField public FluidTank tank = new FluidTank(8000);
        /**
         * Not annotated; it records what count held when the tile's own read code ran after super,
         * showing the fields were already loaded by then.
         */
        public int countInBody = -1;

        @NBTField.Register
        public static void register() throws Exception {
            // Registers the five annotated fields by hand, each under its Java field name.
            for (String name : new String[] {"count", "name", "stack", "level", "tank"}) {
                NBTFieldRepository.register(Tile.class, Tile.class.getField(name), name);
            }
        }

        public void func_145839_a(NBTTagCompound tag) {
            super.func_145839_a(tag);
            countInBody = count;
        }

        public void func_145841_b(NBTTagCompound tag) {
            super.func_145841_b(tag);
        }
    }

    @Test
    void savedFieldsLoadIntoAFreshTile(@TempDir Path dir) throws Throwable {
        LaunchClassLoader loader = new LaunchClassLoader();
        Launch.classLoader = loader;
        for (String prefix : CoreMode.class.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class).value()) {
            loader.addTransformerExclusion(prefix);
        }
        for (String transformer : new CoreMode().getASMTransformerClass()) {
            loader.registerTransformer(transformer);
        }
        Thread.currentThread().setContextClassLoader(loader);
        try {
            // play is looked up on the copy of this class defined by the launch loader, so it runs
            // against transformed classes; calling play directly would use the untransformed Tile.
            loader.loadClass(NBTFieldTest.class.getName()).getMethod("play", File.class).invoke(null, dir.toFile());
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so play's own assertion error is what fails the test.
            throw e.getCause();
        }
    }

    public static void play(File dir) {
        MinecraftServer.start(Side.SERVER, dir);
        TileEntity.func_145826_a(Tile.class, "nbtFieldTestTile");
        Tile tile = new Tile();
        tile.count = 7;
        tile.name = "oak";
        tile.stack = new ItemStack(Items.field_151045_i, 3);
        tile.level = new Level(42);
        tile.tank = new FluidTank(5000);
        NBTTagCompound tag = new NBTTagCompound();
        tile.func_145841_b(tag);

        // func_145827_c creates the tile from the tag by its registered id, which is why Tile was
        // registered as "nbtFieldTestTile" first.
        Tile loaded = (Tile) TileEntity.func_145827_c(tag);
        assertEquals(7, loaded.count);
        assertEquals(7, loaded.countInBody);
        assertEquals("oak", loaded.name);
        assertSame(Items.field_151045_i, loaded.stack.func_77973_b());
        assertEquals(3, loaded.stack.field_77994_a);
        assertEquals(42, loaded.level.value);
        // A fresh Tile starts with capacity 8000, so reading 5000 shows the saved tank replaced
        // the default.
        assertEquals(5000, loaded.tank.getCapacity());

        NBTTagCompound countOnly = new NBTTagCompound();
        countOnly.func_74768_a("count", 9);
        // A tag holding only count changes count and leaves name as it was: fields absent from the
        // tag are not reset.
        loaded.func_145839_a(countOnly);
        assertEquals(9, loaded.count);
        assertEquals("oak", loaded.name);

        NBTTagCompound unset = new NBTTagCompound();
        new Tile().func_145841_b(unset);
        // A tile whose stack is null writes no "stack" key at all.
        assertFalse(unset.func_74764_b("stack"));
    }
}
