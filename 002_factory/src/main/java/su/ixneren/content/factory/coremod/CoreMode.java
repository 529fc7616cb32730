/*
 * Supplies this FML loading plugin's ASM transformer list. It scans classes under the package of
 * Main for ASMPackage, then collects every IClassTransformer implementation inside each package
 * those annotations name. getASMTransformerClass builds the list on its first call and caches it
 * in a field; loadModuleASMTransformers reads each annotation and hands its package to
 * loadTransformersFromPackage. Errors are logged rather than thrown, so one bad module does not
 * stop loading. The remaining plugin hooks return null or do nothing.
 */
package su.ixneren.content.factory.coremod;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import io.github.classgraph.ClassInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.launchwrapper.IClassTransformer;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.modules.ASMPackage;
import su.ixneren.content.factory.reflection.PrimeReflectionCore;

@IFMLLoadingPlugin.TransformerExclusions("su.ixneren.content.factory.utils")
@IFMLLoadingPlugin.SortingIndex(1001)
public class CoreMode implements IFMLLoadingPlugin {

    /**
     * Cached result; it stays null until the first getASMTransformerClass call.
     */
    private String[] transformerClasses;

    @Override
    public String[] getASMTransformerClass() {
        // The scan runs only once; later calls return the same array.
        if (this.transformerClasses == null) {
            this.transformerClasses = this.loadModuleASMTransformers().toArray(new String[0]);
        }

        return this.transformerClasses;
    }

    private List<String> loadModuleASMTransformers() {
        List<String> transformers = new ArrayList<>();

        List<ClassInfo> classInfoList = PrimeReflectionCore.getInstances().getPackageInfo(Main.class.getPackage().getName());
        for (ClassInfo classInfo : classInfoList) {
            try {
                // hasAnnotation works on ClassGraph metadata, so classes without ASMPackage are
                // skipped without being loaded.
                if (!classInfo.hasAnnotation(ASMPackage.class)) {
                    continue;
                }
                // Only annotated classes are loaded, so that the annotation value can be read by
                // reflection.
                Class<?> cls = classInfo.loadClass();
                ASMPackage annotatedModule = cls.getAnnotation(ASMPackage.class);

                String asmPackage = annotatedModule.value();
                transformers.addAll(loadTransformersFromPackage(asmPackage));
            } catch (Exception e) {
                Main.LOG.error("Failed to load ASM module transformer", e);
            }
        }

        return transformers;
    }


    /**
     * Returns the names of IClassTransformer implementations found in asmPackage. For ModuleInit's
     * package su.ixneren.content.factory.modules.nbt.asm this yields the full name of
     * TileNBTFieldTransformer, the form getASMTransformerClass must return.
     */
    private List<String> loadTransformersFromPackage(String asmPackage) {
        List<String> transformers = new ArrayList<>();
        List<ClassInfo> classInfoList = PrimeReflectionCore.getInstances().getPackageInfo(asmPackage);

        try {
            for (ClassInfo classInfo : classInfoList) {
                if (!classInfo.implementsInterface(IClassTransformer.class)) {
                    continue;
                }

                transformers.add(classInfo.getName());
            }
        } catch (Exception e) {
            Main.LOG.error(e);
        }
        return transformers;
    }

    /**
     * No mod container, setup class or access transformer is supplied, and the data passed to
     * injectData is ignored.
     */
    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {

    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
