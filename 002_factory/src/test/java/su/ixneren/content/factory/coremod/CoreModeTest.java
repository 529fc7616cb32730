package su.ixneren.content.factory.coremod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import su.ixneren.content.factory.modules.nbt.asm.TileNBTFieldTransformer;
import su.ixneren.content.factory.modules.zen.register.asm.ZenAnnotationClassTransformer;

/**
 * F2: the coremod names the transformers of the @ASMPackage modules (NBTFieldTest and RegisterZenTest load their
 * classes through the launch loader with them).
 */
class CoreModeTest {
    @Test
    void namesTheTransformersOfTheAsmPackages() {
        List<String> transformers = List.of(new CoreMode().getASMTransformerClass());
        assertEquals(Set.of(TileNBTFieldTransformer.class.getName(), ZenAnnotationClassTransformer.class.getName()), Set.copyOf(transformers));
    }
}
