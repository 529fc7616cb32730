package su.ixneren.content.factory.coremod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.jupiter.api.Test;

import stanhebben.zenscript.annotations.ZenClass;

import su.ixneren.content.factory.api.zen.register.RegisterZenScript;
import su.ixneren.content.factory.modules.nbt.asm.TileNBTFieldTransformer;
import su.ixneren.content.factory.modules.zen.register.asm.ZenAnnotationClassTransformer;

/** F2: the coremod names the transformers of the @ASMPackage modules, and the launch class loader applies them. */
class CoreModeTest {
    @RegisterZenScript(true)
    public static class Recipes {
        public void addRecipe() {
        }
    }

    @Test
    void classesLoadedThroughTheLaunchLoaderPassThroughTheTransformers() throws Exception {
        List<String> transformers = List.of(new CoreMode().getASMTransformerClass());
        assertEquals(Set.of(TileNBTFieldTransformer.class.getName(), ZenAnnotationClassTransformer.class.getName()), Set.copyOf(transformers));

        LaunchClassLoader loader = new LaunchClassLoader();
        Launch.classLoader = loader;
        for (String prefix : CoreMode.class.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class).value()) {
            loader.addTransformerExclusion(prefix);
        }
        transformers.forEach(loader::registerTransformer);

        Class<?> recipes = loader.loadClass(Recipes.class.getName());
        Annotation zenClass = recipes.getAnnotation(loader.loadClass(ZenClass.class.getName()).asSubclass(Annotation.class));
        assertEquals("mods.metacontentfactory.CoreModeTest$Recipes", zenClass.annotationType().getMethod("value").invoke(zenClass));
    }
}
