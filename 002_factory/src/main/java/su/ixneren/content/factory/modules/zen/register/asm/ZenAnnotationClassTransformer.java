/*
 * A class transformer that rewrites bytecode during class loading. It parses each su.ixneren class
 * into a ClassNode through ASMUtils and looks for the RegisterZenScript annotation. When found, it
 * adds a ZenClass annotation whose name comes from the owning mod id and the simple class name,
 * and, if requested, ZenMethod annotations on methods. The changed ClassNode is then written back
 * to bytes, while every other class passes through untouched.
 */
package su.ixneren.content.factory.modules.zen.register.asm;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.lang.annotation.Annotation;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.content.factory.api.zen.register.RegisterZenScript;
import su.ixneren.content.factory.utils.ASMUtils;

/**
 * Adds ZenClass to su.ixneren classes marked RegisterZenScript. When that annotation's value is
 * true, it also adds ZenMethod to methods whose names start with "add".
 */
public class ZenAnnotationClassTransformer implements IClassTransformer {
    /**
     * This descriptor form (L...;) is the same form AnnotationNode.desc uses, so the two can be
     * compared as plain strings.
     */
    private static final String TARGET_ANNOTATION_DESCRIPTOR = Type.getDescriptor(RegisterZenScript.class);

    public ZenAnnotationClassTransformer() {}

    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Null or empty bytes, and classes outside "su.ixneren.", are returned unchanged.
        if (basicClass != null && basicClass.length != 0) {
            // transformedName uses dots, which is why the prefix is written with dots rather than
            // slashes.
            if (!transformedName.startsWith("su.ixneren.")) {
                return basicClass;
            } else {
                ClassNode classNode = ASMUtils.readClass(basicClass);
                boolean changed = false;
                if (ASMUtils.containsAnnotation(classNode, TARGET_ANNOTATION_DESCRIPTOR)) {
                    // ZenClass is always added, so new bytes are returned; ZenMethod annotations
                    // are added only when the value is true.
                    addZenClassAnnotation(classNode);
                    changed = true;
                    if (classNode.visibleAnnotations != null) {
                        for (AnnotationNode annotation : classNode.visibleAnnotations) {
                            if (annotation.desc.equals(TARGET_ANNOTATION_DESCRIPTOR)) {
                                // A missing value (null result) is treated the same as false.
                                Boolean needZenMethods = ASMUtils.getAnnotationValue(annotation, "value");
                                if (needZenMethods != null && needZenMethods) {
                                    annotatedMethod(classNode);
                                    changed = true;
                                }
                            }
                        }
                    }

                    if (!changed) {
                        return basicClass;
                    } else {
                        // Flags 0 means frames and max stack are not recomputed, which is
                        // acceptable because only annotations change and the method code stays as
                        // it was.
                        ClassWriter classWriter = new ClassWriter(0);
                        classNode.accept(classWriter);
                        return classWriter.toByteArray();
                    }
                } else {
                    return basicClass;
                }
            }
        } else {
            return basicClass;
        }
    }

    protected void addZenClassAnnotation(ClassNode classNode) {
        // This fallback is used when no active mod claims the package.
        String modId = "metacontentfactory";
        String packageName = ASMUtils.getPackage(classNode);

        for (ModContainer modContainer : Loader.instance().getActiveModList()) {
            List<String> ownedPackages = modContainer.getOwnedPackages();
            // Matching is an exact string compare on the class's own package, and the first mod in
            // the active list that owns it wins.
            if (ownedPackages.contains(packageName)) {
                modId = modContainer.getModId();
                break;
            }
        }

        // The anonymous class below can only capture an effectively final local, so modId is
        // copied here.
        String finalModId = modId;

        Annotation ann = new ZenClass() {
            public Class<? extends Annotation> annotationType() {
                return ZenClass.class;
            }

            public String value() {
                // For example, a class Foo in a package owned by mod "abc" becomes "mods.abc.Foo".
                return "mods." + finalModId + "." + ASMUtils.getSimpleName(classNode);
            }
        };

        ASMUtils.addClassAnnotation(classNode, ZenClass.class, ann);
    }

    protected void annotatedMethod(ClassNode classNode) {
        // A single ZenMethod instance with an empty value is shared by every matching method.
        Annotation ann = new ZenMethod() {
            public Class<? extends Annotation> annotationType() {
                return ZenMethod.class;
            }

            public String value() {
                return "";
            }
        };

        for (MethodNode method : classNode.methods) {
            // This is a plain prefix test, so "addRecipe" and "address" both match, whatever their
            // access or staticness. Constructors (<init>) never match.
            if (method.name.startsWith("add")) {
                ASMUtils.addMethodAnnotation(method, ann.annotationType(), ann);
            }
        }
    }
}
