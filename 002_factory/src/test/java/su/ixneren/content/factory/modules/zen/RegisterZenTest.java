/*
 * Tests that zen-script classes get @ZenClass and @ZenMethod added at load time and are registered
 * with MineTweaker, and that ASMUtils writes added annotations into class bytes. The first test
 * reruns run inside a LaunchClassLoader with CoreMode's transformers, because the annotations are
 * only present on the transformed classes. The second test defines ASMUtils output through a
 * one-off ClassLoader and reads the annotations back. Recipes, Plain and Unmet cover a class
 * marked true, a class with a hand-written @ZenMethod, and a class whose requirements cannot be
 * met.
 */
package su.ixneren.content.factory.modules.zen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cpw.mods.fml.relauncher.Side;

import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.List;

import minetweaker.MineTweakerAPI;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.objectweb.asm.tree.ClassNode;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.content.factory.api.register.RegisterBlock;
import su.ixneren.content.factory.api.register.Requirements;
import su.ixneren.content.factory.api.zen.register.RegisterZenScript;
import su.ixneren.content.factory.coremod.CoreMode;
import su.ixneren.content.factory.modules.zen.register.reflection.RegisterZen;
import su.ixneren.content.factory.testmod.TestMod;
import su.ixneren.content.factory.utils.ASMUtils;

/** F6: zen-script classes get their annotations from the launch loader and are registered with MineTweaker. */
public class RegisterZenTest {
    @RegisterZenScript(true)
    @Requirements("MineTweaker3")
    public static class Recipes {
        public void addRecipe() {
        }

        public void removeRecipe() {
        }
    }

    @RegisterZenScript
    public static class Plain {
        @ZenMethod
        public void addRecipe() {
        }
    }

    @RegisterZenScript(true)
    @Requirements("MineTweaker3;nosuchmod")
    public static class Unmet {
    }

    @TempDir
    static Path gameDir;

    /** F6: inside the launch loader, the game starts, the classes carry their annotations and RegisterZen registers them. */
    @Test
    void zenScriptClassesAreAnnotatedAndRegistered() throws Throwable {
        LaunchClassLoader loader = new LaunchClassLoader();
        Launch.classLoader = loader;
        // Exclusions are added before the transformers, as CoreMode declares them, so the launch
        // loader is set up like the coremod's own.
        for (String prefix : CoreMode.class.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class).value()) loader.addTransformerExclusion(prefix);
        for (String transformer : new CoreMode().getASMTransformerClass()) loader.registerTransformer(transformer);
        // The context loader is switched so lookups by class name during the game start resolve
        // through the launch loader.
        Thread.currentThread().setContextClassLoader(loader);
        try {
            // Class.forName with the launch loader defines this test class again, transformed; the
            // static run then sees the annotated nested classes.
            Class.forName(RegisterZenTest.class.getName(), true, loader).getMethod("run", Path.class).invoke(null, gameDir);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so run's own failure is reported.
            throw e.getCause();
        }
    }

    /** F6: annotations ASMUtils adds to a class's bytes are written with class, nested, enum and string array values. */
    @Test
    void asmUtilsAnnotationsAreWritten() throws Exception {
        RegisterBlock block = TestMod.Ore.class.getAnnotation(RegisterBlock.class);
        // RegisterBlock is copied from Ore onto Plain; reading back float.class from the first arg
        // checks class values inside a nested annotation.
        assertEquals(float.class, define(ASMUtils.addClassAnnotation(Plain.class, block)).getAnnotation(RegisterBlock.class).args()[0].type());
        Target target = RegisterBlock.class.getAnnotation(Target.class);
        // Target carries an enum array, copied onto a method.
        assertArrayEquals(target.value(), define(ASMUtils.addMethodAnnotation(Plain.class, "addRecipe", target)).getMethod("addRecipe").getAnnotation(Target.class).value());
        IFMLLoadingPlugin.TransformerExclusions exclusions = CoreMode.class.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
        // TransformerExclusions carries a string array, copied onto a field.
        assertArrayEquals(exclusions.value(), define(ASMUtils.addFieldAnnotation(TestMod.Ore.class, "instance", exclusions))
                .getField("instance").getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class).value());
        ClassNode defaultPackage = new ClassNode();
        defaultPackage.name = "Foo";
        // A class name with no '/' lies in the default package.
        assertEquals("", ASMUtils.getPackage(defaultPackage));
    }

    static Class<?> define(ClassNode node) {
        byte[] bytes = ASMUtils.writeClass(node, 0);
        // A new loader per call, child of the test loader, so the changed class can be defined
        // under its own name beside the original; the null name is taken from the bytes.
        return new ClassLoader(RegisterZenTest.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(null, bytes, 0, bytes.length);
            }
        }.define();
    }

    public static void run(Path dir) throws Exception {
        MinecraftServer.start(Side.SERVER, dir.toFile());
        // The owning mod is the active mod whose packages include this test's package; the
        // expected @ZenClass names are built from its id.
        String owner = Loader.instance().getActiveModList().stream()
                .filter(mc -> mc.getOwnedPackages().contains(RegisterZenTest.class.getPackage().getName())).findFirst().get().getModId();

        // Generated names follow mods.<mod id>.<binary class name>, so nested classes keep their
        // '$'.
        assertEquals("mods." + owner + ".RegisterZenTest$Recipes", Recipes.class.getAnnotation(ZenClass.class).value());
        assertEquals("", Recipes.class.getMethod("addRecipe").getAnnotation(ZenMethod.class).value());
        assertNull(Recipes.class.getMethod("removeRecipe").getAnnotation(ZenMethod.class));
        assertEquals("mods." + owner + ".RegisterZenTest$Plain", Plain.class.getAnnotation(ZenClass.class).value());

        // Given this test class, it is expected to register Recipes and Plain and to leave Unmet
        // out.
        new RegisterZen(RegisterZenTest.class).taskRegisterZenScript();
        assertTrue(MineTweakerAPI.registeredClasses.containsAll(List.of(Recipes.class, Plain.class)));
        assertFalse(MineTweakerAPI.registeredClasses.contains(Unmet.class));
    }
}
