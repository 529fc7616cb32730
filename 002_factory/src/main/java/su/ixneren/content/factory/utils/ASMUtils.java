/*
 * Static helpers for editing class bytecode through ASM's tree API. Bytes are parsed into a
 * ClassNode with readClass or createClassNode, the node's methods, fields, instructions and
 * annotations are edited in place, and writeClass turns the node back into bytes, which dumpClass
 * can save to disk. The annotation helpers build AnnotationNodes from live Annotation instances by
 * reflection. The lookup helpers read annotation values, inherited interfaces and names back out
 * of parsed nodes. No fields are kept, so each call works only on the nodes and bytes passed in.
 */
package su.ixneren.content.factory.utils;

import cpw.mods.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodNode;

import su.ixneren.content.factory.Main;

public final class ASMUtils {

    /**
     * Null and zero-length arrays both count as invalid, so callers can skip parsing before
     * ClassReader ever sees them.
     */
    public static boolean classIsValid(byte[] basicClass) {
        return basicClass != null && basicClass.length != 0;
    }

    /**
     * Appends an internal name such as a/b/C to the class's interface list; there is no duplicate
     * check, so adding the same name twice lists it twice.
     */
    public static void addInterface(ClassNode classNode, String interfaceName) {
        classNode.interfaces.add(interfaceName);
    }

    public static void addMethod(
        ClassNode classNode,
        int access,
        String name,
        String desc,
        String signature,
        String[] exceptions,
        InsnList instructions,
        int maxStack,
        int maxLocals
    ) {
        // Builds the method header first, then fills in its body and stack sizes before appending
        // the method to the end of the class's method list.
        MethodNode method = new MethodNode(access, name, desc, signature, exceptions);
        // ASM's InsnList.add(InsnList) moves the nodes into the new method and clears the caller's
        // list, so one list cannot feed two methods.
        method.instructions.add(instructions);
        // maxStack and maxLocals are stored as given; they are only recomputed if writeClass is
        // later called with a flag such as ClassWriter.COMPUTE_MAXS.
        method.maxStack = maxStack;
        method.maxLocals = maxLocals;

        classNode.methods.add(method);
    }

    public static String getMappedMethodName(String className, String methodName, String methodDesc) {
        return FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(className, methodName, methodDesc);
    }

    public static void dumpClass(String className, byte[] classData) {
        // Dots in className become folders under dumped_classes, relative to the working
        // directory, so a.b.C lands at dumped_classes/a/b/C.class and replaces any earlier dump
        // there.
        try {
            String classPath = className.replace('.', '/') + ".class";
            Path outputPath = Paths.get("dumped_classes", classPath);
            Files.createDirectories(outputPath.getParent());

            Files.write(outputPath, classData);
        } catch (IOException e) {
            // Write failures are logged and swallowed, so dumping never interrupts the caller.
            Main.LOG.error(e.getMessage(), e);
        }
    }

    public static ClassNode readClass(byte[] basicClass) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(basicClass);
        // Flag 0 keeps code, debug info and frames, so the node can be written back with
        // everything it was read with.
        classReader.accept(classNode, 0);

        return classNode;
    }

    public static byte[] writeClass(ClassNode classNode, int flags) {
        // flags go straight to ClassWriter, for example COMPUTE_MAXS or COMPUTE_FRAMES to have ASM
        // recompute stack sizes or frames after edits; with 0 the node's own values are written.
        ClassWriter classWriter = new ClassWriter(flags);
        classNode.accept(classWriter);
        return classWriter.toByteArray();
    }

    public static MethodNode findMethod(ClassNode classNode, String methodName, String methodDesc) {
        for (MethodNode method : classNode.methods) {
            // Name and descriptor must both match, so overloads are told apart; the first match is
            // returned, or null if none matches.
            if (method.name.equals(methodName) && method.desc.equals(methodDesc)) {
                return method;
            }
        }
        return null;
    }

    public static boolean removeMethod(ClassNode classNode, String methodName, String methodDesc) {
        Iterator<MethodNode> iterator = classNode.methods.iterator();
        while (iterator.hasNext()) {
            MethodNode method = iterator.next();
            if (method.name.equals(methodName) && method.desc.equals(methodDesc)) {
                // Only the first match is removed; removing through the iterator avoids a
                // ConcurrentModificationException during the loop.
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    public static void modifyMethod(
        ClassNode classNode,
        String originalMethodName,
        String originalMethodDesc,
        int newAccess,
        String newMethodName,
        String newMethodDesc,
        String signature,
        String[] exceptions,
        InsnList newInstructions,
        int maxStack,
        int maxLocals
    ) {
        // The first match is removed and a new method is appended through addMethod, so the
        // replacement sits last in the method list rather than in the old slot.
        MethodNode originalMethod = findMethod(classNode, originalMethodName, originalMethodDesc);
        // With no match nothing changes, and newInstructions is not consumed.
        if (originalMethod != null) {
            classNode.methods.remove(originalMethod);

            addMethod(
                classNode,
                newAccess,
                newMethodName,
                newMethodDesc,
                signature,
                exceptions,
                newInstructions,
                maxStack,
                maxLocals
            );
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Add Field">
    public static void addField(ClassNode classNode, int access, String name, String descriptor, String signature, Object value) {
        // value becomes the field's ConstantValue attribute, which the JVM applies only to static
        // fields; pass null for none.
        FieldNode fieldNode = new FieldNode(access, name, descriptor, signature, value);
        classNode.fields.add(fieldNode);
    }

    public static FieldNode findField(ClassNode classNode, String fieldName, String descriptor) {
        for (FieldNode field : classNode.fields) {
            // Same first-match rule as findMethod: name and descriptor must both match, otherwise
            // null.
            if (field.name.equals(fieldName) && field.desc.equals(descriptor)) {
                return field;
            }
        }
        return null;
    }

    public static boolean removeField(ClassNode classNode, String fieldName, String descriptor) {
        Iterator<FieldNode> iterator = classNode.fields.iterator();
        while (iterator.hasNext()) {
            FieldNode field = iterator.next();
            // Removes only the first field with this name and descriptor and reports whether one
            // was found.
            if (field.name.equals(fieldName) && field.desc.equals(descriptor)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    public static boolean cloneMethod(ClassNode sourceClassNode, ClassNode targetClassNode, String methodName, String methodDesc) {
        MethodNode methodNode = findMethod(sourceClassNode, methodName, methodDesc);
        if (methodNode != null) {
            // Only access, name, descriptor, signature, exceptions, instructions and stack sizes
            // are carried over; the exceptions list is converted to the array the constructor
            // takes.
            MethodNode newMethodNode = new MethodNode(
                methodNode.access,
                methodNode.name,
                methodNode.desc,
                methodNode.signature,
                methodNode.exceptions.toArray(new String[0]));
            // The new node takes the same InsnList object as the source, so both methods share one
            // instruction list and an edit through either shows in both.
            newMethodNode.instructions = methodNode.instructions;
            newMethodNode.maxStack = methodNode.maxStack;
            newMethodNode.maxLocals = methodNode.maxLocals;
            targetClassNode.methods.add(newMethodNode);
            return true;
        }
        return false;
    }

    public static void addInstruction(MethodNode methodNode, AbstractInsnNode instruction) {
        // Appends after whatever instruction is currently last in the method.
        methodNode.instructions.add(instruction);
    }

    public static void changeClassName(ClassNode classNode, String newName) {
        // Only the node's own name changes; references to the old name inside its methods or in
        // other classes are left as they are.
        classNode.name = newName;
    }

    public static boolean changeFieldName(ClassNode classNode, String oldName, String newName, String descriptor) {
        // Renames the first field matching the old name and descriptor; instructions that access
        // the field by its old name are not rewritten.
        FieldNode fieldNode = findField(classNode, oldName, descriptor);
        if (fieldNode != null) {
            fieldNode.name = newName;
            return true;
        }
        return false;
    }

    public static void replaceInstruction(MethodNode methodNode, AbstractInsnNode oldInstruction, AbstractInsnNode newInstruction) {
        // Inserting before removing keeps the new instruction at the old one's position, since the
        // old node is the anchor; oldInstruction must belong to this method's list.
        methodNode.instructions.insertBefore(oldInstruction, newInstruction);
        methodNode.instructions.remove(oldInstruction);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Add Annotation">
    /**
     * A loaded class cannot change, so these three read the class's bytes and return the edited
     * node, to be written with writeClass.
     */
    public static ClassNode addClassAnnotation(Class<?> clazz, Annotation annotationInstance) throws IOException {
        ClassNode classNode = getClassNode(clazz);
        // The annotation type is taken from the instance itself, so the overload below always gets
        // a matching type and instance.
        addClassAnnotation(classNode, annotationInstance.annotationType(), annotationInstance);
        return classNode;
    }

    public static ClassNode addMethodAnnotation(Class<?> clazz, String methodName, Annotation annotationInstance) throws IOException {
        ClassNode classNode = getClassNode(clazz);
        // getMethodNode matches by name only, so when the method is overloaded the first one in
        // the method list is annotated.
        MethodNode methodNode = getMethodNode(classNode, methodName);
        if (methodNode != null) {
            addMethodAnnotation(methodNode, annotationInstance.annotationType(), annotationInstance);
        } else {
            // A missing method or field is reported as an unchecked exception rather than a null
            // return.
            throw new RuntimeException("Method not found: " + methodName);
        }
        return classNode;
    }

    public static ClassNode addFieldAnnotation(Class<?> clazz, String fieldName, Annotation annotationInstance) throws IOException {
        ClassNode classNode = getClassNode(clazz);
        // Lookup is by field name alone; the first match is used.
        FieldNode fieldNode = getFieldNode(classNode, fieldName);
        if (fieldNode != null) {
            addFieldAnnotation(fieldNode, annotationInstance.annotationType(), annotationInstance);
        } else {
            throw new RuntimeException("Field not found: " + fieldName);
        }
        return classNode;
    }

    public static void addClassAnnotation(ClassNode classNode, Class<? extends Annotation> clazz, Annotation annotationInstance) {
        AnnotationNode annotationNode = createAnnotationNode(clazz, annotationInstance);
        // visibleAnnotations is null when the class had none, so the list is created on first use;
        // the annotation always goes into the visible list, whatever its retention.
        if (classNode.visibleAnnotations == null) {
            classNode.visibleAnnotations = new ArrayList<>();
        }
        classNode.visibleAnnotations.add(annotationNode);
    }

    public static void addMethodAnnotation(MethodNode methodNode, Class<? extends Annotation> clazz, Annotation annotationInstance) {
        AnnotationNode annotationNode = createAnnotationNode(clazz, annotationInstance);
        // Same lazy list creation as for classes, applied to the method's visible annotations.
        if (methodNode.visibleAnnotations == null) {
            methodNode.visibleAnnotations = new ArrayList<>();
        }
        methodNode.visibleAnnotations.add(annotationNode);
    }

    public static void addFieldAnnotation(FieldNode fieldNode, Class<? extends Annotation> clazz, Annotation annotationInstance) {
        AnnotationNode annotationNode = createAnnotationNode(clazz, annotationInstance);
        // Same lazy list creation, applied to the field's visible annotations.
        if (fieldNode.visibleAnnotations == null) {
            fieldNode.visibleAnnotations = new ArrayList<>();
        }
        fieldNode.visibleAnnotations.add(annotationNode);
    }

    private static AnnotationNode createAnnotationNode(Class<? extends Annotation> clazz, Annotation annotationInstance) {
        String desc = Type.getDescriptor(clazz);
        AnnotationNode annotationNode = new AnnotationNode(desc);
        // Each declared method of an annotation type is one of its elements; invoking it on the
        // instance returns the current value, defaults included, so every element is written
        // explicitly, in the order getDeclaredMethods returns them.
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            try {
                Object value = method.invoke(annotationInstance);
                visitAnnotationValue(annotationNode, method.getName(), value);
            } catch (Exception e) {
                // Any reflection failure is rethrown unchecked, with the cause attached.
                throw new RuntimeException("Failed to extract annotation value", e);
            }
        }

        return annotationNode;
    }

    /**
     * Enums, classes, nested annotations and object arrays are passed in the forms ASM writes;
     * strings, primitives and primitive arrays go to visit as they are.
     */
    private static void visitAnnotationValue(AnnotationVisitor visitor, String name, Object value) {
        if (value instanceof Enum) {
            visitor.visitEnum(name, Type.getDescriptor(((Enum<?>) value).getDeclaringClass()), ((Enum<?>) value).name());
        } else if (value instanceof Class) {
            visitor.visit(name, Type.getType((Class<?>) value));
        } else if (value instanceof Annotation) {
            Annotation nested = (Annotation) value;
            // A nested annotation is built as its own node, then replayed into the visitor that
            // visitAnnotation returns for this element name.
            createAnnotationNode(nested.annotationType(), nested).accept(visitor.visitAnnotation(name, Type.getDescriptor(nested.annotationType())));
        } else if (value instanceof Object[]) {
            AnnotationVisitor arrayVisitor = visitor.visitArray(name);
            for (Object element : (Object[]) value) {
                // Array elements are visited with a null name, as ASM expects for array entries;
                // visitEnd then closes the array.
                visitAnnotationValue(arrayVisitor, null, element);
            }
            arrayVisitor.visitEnd();
        } else {
            visitor.visit(name, value);
        }
    }

    public static ClassNode getClassNode(Class<?> clazz) throws IOException {
        // The class name becomes a resource path, e.g. a.b.C gives a/b/C.class, which is read from
        // the class's own loader.
        String resourcePath = clazz.getName().replace('.', '/') + ".class";
        try (InputStream inputStream = clazz.getClassLoader().getResourceAsStream(resourcePath)) {
            if (inputStream == null) {
                // A missing resource is reported as an IOException; try-with-resources closes the
                // stream in every case.
                throw new IOException("Class not found: " + resourcePath);
            }
            ClassReader classReader = new ClassReader(inputStream);
            ClassNode classNode = new ClassNode();
            classReader.accept(classNode, 0);
            return classNode;
        }
    }

    public static MethodNode getMethodNode(ClassNode classNode, String methodName) {
        for (MethodNode methodNode : classNode.methods) {
            // Name-only match: with overloads, the first one in the method list wins; null means
            // no method has that name.
            if (methodNode.name.equals(methodName)) {
                return methodNode;
            }
        }
        return null;
    }

    public static FieldNode getFieldNode(ClassNode classNode, String fieldName) {
        for (FieldNode fieldNode : classNode.fields) {
            // Name-only match; the first field with that name is returned, or null.
            if (fieldNode.name.equals(fieldName)) {
                return fieldNode;
            }
        }
        return null;
    }
    //</editor-fold>

    public static Boolean getAnnotationValue(AnnotationNode annotationNode, String parameterName) {
        if (annotationNode.values != null) {
            // values alternates names and values, [name0, value0, name1, value1, …], hence the
            // step of two.
            for (int i = 0; i < annotationNode.values.size(); i += 2) {
                String name = (String) annotationNode.values.get(i);
                if (name.equals(parameterName)) {
                    // The value is cast to Boolean, so a non-boolean element throws
                    // ClassCastException; null is returned for no values or no such name,
                    // including elements left at their default.
                    return (Boolean) annotationNode.values.get(i + 1);
                }
            }
        }
        return null;
    }

    public static AbstractInsnNode findReturnInstruction(InsnList instructions) {
        for (AbstractInsnNode insn : instructions.toArray()) {
            // Matches only the void RETURN opcode; IRETURN, ARETURN and other typed returns are
            // skipped, and with several returns only the first is found.
            if (insn.getOpcode() == Opcodes.RETURN) return insn;
        }
        return null;
    }

    // <editor-fold defaultstate="collapsed" desc="Getting Class Data">
    public static ClassNode createClassNode(byte[] classBytes) {
        ClassNode classNode = new ClassNode();

        // Same parse as readClass; flag 0 keeps all attributes.
        new ClassReader(classBytes).accept(classNode, 0);
        return classNode;
    }

    /**
     * Walks up the superclass chain by fetching each class's bytes from Launch's LaunchClassLoader
     * and collects the interfaces each class declares directly; interfaces that those interfaces
     * extend are not followed. Names are in slash form and converted to dots for the loader.
     * Missing bytes end that branch with an empty set, and an IOException is logged, after which
     * the interfaces gathered so far are returned.
     */
    public static Set<String> getAllInterfaces(String className) {
        Set<String> interfaces = new HashSet<>();
        try {
            LaunchClassLoader classLoader = Launch.classLoader;
            byte[] classBytes = classLoader.getClassBytes(className.replace('/', '.'));
            if (classBytes == null) return interfaces;

            ClassNode classNode = createClassNode(classBytes);
            interfaces.addAll(classNode.interfaces);

            // Добавить интерфейсы по иерархии
            if (classNode.superName != null && !classNode.superName.equals("java/lang/Object")) {
                interfaces.addAll(getAllInterfaces(classNode.superName));
            }
        } catch (IOException e) {
            Main.LOG.error(e.getMessage(), e);
        }
        return interfaces;
    }

    public static String getSimpleName(ClassNode classNode) {
        // Strips the package from an internal name: a/b/C gives C, and a nested a/b/C$D gives C$D.
        String name = classNode.name;
        int lastSlash = name.lastIndexOf('/');
        if (lastSlash == -1) return name;
        return name.substring(lastSlash + 1);
    }

    public static String getPackage(ClassNode classNode) {
        String name = classNode.name;
        int lastSlash = name.lastIndexOf('/');
        // Example: a/b/C gives a.b; a class in the default package gives "".
        if (lastSlash == -1) return "";
        return name.substring(0, lastSlash).replace('/', '.');
    }
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Search/Getting Annotation Data">
    public static boolean containsAnnotation(ClassNode classNode, String targetAnnotationDesc) {
        // Only visible annotations are searched, by exact descriptor such as La/b/C;, so a class
        // with none returns false.
        if (classNode.visibleAnnotations == null) return false;

        for (AnnotationNode annotation : classNode.visibleAnnotations) {
            if (annotation.desc.equals(targetAnnotationDesc)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsAnnotationMethod(ClassNode classNode, String targetAnnotationMethodDesc) {
        // True when some method's descriptor equals the given string exactly, e.g. ()V matches any
        // no-argument void method; annotations are not consulted.
        List<MethodNode> classNodeMethods = classNode.methods;
        if (classNodeMethods == null) return false;

        for (MethodNode methodNode : classNodeMethods) {
            if (methodNode.desc.equals(targetAnnotationMethodDesc)) {
                return true;
            }
        }

        return false;
    }

    public static <T> T getClassAnnotationValue(ClassNode classNode, String annotationDesc, String paramName, Class<T> expectedType) {
        // Searches only visible annotations and uses the first one with this descriptor; the value
        // lookup and type check are done by the generic getAnnotationValue.
        if (classNode.visibleAnnotations == null) return null;

        for (AnnotationNode annotation : classNode.visibleAnnotations) {
            if (annotation.desc.equals(annotationDesc)) {
                return getAnnotationValue(annotation.values, paramName, expectedType);
            }
        }
        return null;
    }

    public static <T> T getFieldAnnotationValue(FieldNode fieldNode, String annotationDesc, String paramName, Class<T> expectedType) {
        // Reads the field's invisible annotations, those kept with CLASS retention, not its
        // visible ones; otherwise it works like the class version.
        if (fieldNode.invisibleAnnotations == null) return null;

        for (AnnotationNode annotation : fieldNode.invisibleAnnotations) {
            if (annotation.desc.equals(annotationDesc)) {
                return getAnnotationValue(annotation.values, paramName, expectedType);
            }
        }
        return null;
    }

    public static <T> T getAnnotationValue(List<Object> values, String paramName, Class<T> expectedType) {
        if (values == null || paramName == null || expectedType == null) return null;

        // Walks the name/value pairs two at a time; a slot whose name is not a String is skipped.
        for (int i = 0; i < values.size(); i += 2) {
            Object rawName = values.get(i);
            if (!(rawName instanceof String)) continue;

            String name = (String) rawName;
            // The first matching name decides the result. Example: values ["enabled",
            // Boolean.TRUE] with boolean.class passes the wrapper check and returns TRUE, while
            // the same value with String.class throws IllegalArgumentException naming both types.
            if (name.equals(paramName)) {
                Object value = values.get(i + 1);

                if (isCompatibleType(value, expectedType)) {
                    return (T) value;
                } else {
                    throw new IllegalArgumentException(
                        "Value for key '" + paramName + "' is not of expected type: " +
                            expectedType.getName() + ". Found: " +
                            (value != null ? value.getClass().getName() : "null")
                    );
                }
            }
        }

        // Null arguments or no matching name give null.
        return null;
    }

    private static boolean isCompatibleType(Object value, Class<?> expectedType) {
        // A null value passes any type. Primitive classes never satisfy isInstance, so int.class
        // accepts an Integer only through the wrapper table below.
        if (value == null) return true;
        if (expectedType.isInstance(value)) return true;

        if (expectedType.isPrimitive()) {
            return isPrimitiveWrapperCompatible(expectedType, value.getClass());
        }

        return false;
    }

    private static boolean isPrimitiveWrapperCompatible(Class<?> primitive, Class<?> wrapper) {
        // Each primitive pairs with exactly its own wrapper; widening, such as an Integer for
        // long.class, is rejected.
        return primitive == int.class && wrapper == Integer.class ||
            primitive == long.class && wrapper == Long.class ||
            primitive == double.class && wrapper == Double.class ||
            primitive == float.class && wrapper == Float.class ||
            primitive == boolean.class && wrapper == Boolean.class ||
            primitive == char.class && wrapper == Character.class ||
            primitive == byte.class && wrapper == Byte.class ||
            primitive == short.class && wrapper == Short.class;
    }
    //</editor-fold>

    private ASMUtils() {
        // Throwing here also stops reflective instantiation of this static-only class.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
