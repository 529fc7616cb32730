/*
 * Rewrites classes under su.ixneren. that carry NBTTarget.Read or NBTTarget.Write, so that they
 * implement NBTFieldProvider and call it from their NBT methods. transform reads each annotation's
 * value and postRead members, then picks the read and write methods either by that name or by the
 * default tile method names. It passes those methods to addReadNBTCall and addWriteNBTCall, which
 * push this and the NBTTagCompound argument and insert an interface call either before a return
 * instruction or at the method start. Changed classes are re-emitted, and dumped in development;
 * all other classes are returned as given.
 */
package su.ixneren.content.factory.modules.nbt.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.nbt.NBTFieldProvider;
import su.ixneren.content.factory.api.nbt.NBTTarget;
import su.ixneren.content.factory.utils.ASMUtils;

public class TileNBTFieldTransformer implements IClassTransformer {

    /**
     * Class-file descriptors of the nested Read and Write annotations, used to match them in the
     * parsed class.
     */
    private static final String TARGET_ANNOTATION_READ_DESCRIPTOR = Type.getDescriptor(NBTTarget.Read.class);
    private static final String TARGET_ANNOTATION_WRITE_DESCRIPTOR = Type.getDescriptor(NBTTarget.Write.class);
    /**
     * In development the readable names are searched; otherwise the SRG names are used, because
     * the class bodies carry those at this point.
     */
    private static final String METHOD_NAME_WRITE_TILE_NBT = Main.IS_DEV ? "writeToNBT" : "func_145841_b";
    private static final String METHOD_NAME_READ_TILE_NBT = Main.IS_DEV ? "readFromNBT" : "func_145839_a";
    /**
     * Both target methods take one NBTTagCompound and return void; a method named by the
     * annotation with another signature is not matched.
     */
    private static final String METHOD_DESC = "(Lnet/minecraft/nbt/NBTTagCompound;)V";
    private static final String TARGET_NBT_FIELD_PROVIDER_CLASS = Type.getInternalName(NBTFieldProvider.class);

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Absent or empty bytes are passed through untouched.
        if (basicClass == null || basicClass.length == 0) return basicClass;

        // Any class outside su.ixneren. is returned without being parsed.
        if (!transformedName.startsWith("su.ixneren.")) return basicClass;

        ClassNode classNode = ASMUtils.readClass(basicClass);
        boolean changed = false;

        // Either annotation alone triggers the rewrite.
        if (ASMUtils.containsAnnotation(classNode, TARGET_ANNOTATION_READ_DESCRIPTOR) ||
            ASMUtils.containsAnnotation(classNode, TARGET_ANNOTATION_WRITE_DESCRIPTOR)) {

            String readValue = ASMUtils.getClassAnnotationValue(
                classNode, TARGET_ANNOTATION_READ_DESCRIPTOR, "value", String.class);
            Boolean readPostRead = ASMUtils.getClassAnnotationValue(
                classNode, TARGET_ANNOTATION_READ_DESCRIPTOR, "postRead", Boolean.class);

            String writeValue = ASMUtils.getClassAnnotationValue(
                classNode, TARGET_ANNOTATION_WRITE_DESCRIPTOR, "value", String.class);
            Boolean writePostRead = ASMUtils.getClassAnnotationValue(
                classNode, TARGET_ANNOTATION_WRITE_DESCRIPTOR, "postRead", Boolean.class);

            // The interface is added only if getAllInterfaces does not already list it, which
            // avoids a duplicate interface entry.
            if (!ASMUtils.getAllInterfaces(classNode.name).contains(Type.getInternalName(NBTFieldProvider.class))) {
                ASMUtils.addInterface(classNode, Type.getInternalName(NBTFieldProvider.class));
            }

            // A non-empty value names a custom method; for example, value "loadData" looks up
            // loadData(NBTTagCompound)V. A null or empty value falls back to the standard read
            // method name.
            MethodNode readMethodeToChange = readValue != null && !readValue.isEmpty() ?
                ASMUtils.findMethod(classNode, readValue, METHOD_DESC) :
                ASMUtils.findMethod(classNode, METHOD_NAME_READ_TILE_NBT, METHOD_DESC);

            MethodNode writeMethodeToChange = writeValue != null && !writeValue.isEmpty() ?
                ASMUtils.findMethod(classNode, writeValue, METHOD_DESC) :
                ASMUtils.findMethod(classNode, METHOD_NAME_WRITE_TILE_NBT, METHOD_DESC);

            // A null postRead counts as true: null or TRUE give true, and only FALSE gives false.
            if (readMethodeToChange != null) {
                readPostRead = readPostRead == null || readPostRead;
                addReadNBTCall(readMethodeToChange, readPostRead);
                changed = true;
            }

            if (writeMethodeToChange != null) {
                // The Write annotation uses the same postRead member name, with the same
                // null-means-true rule.
                writePostRead = writePostRead == null || writePostRead;
                addWriteNBTCall(writeMethodeToChange, writePostRead);
                changed = true;
            }
        }

        // New bytes are produced only when at least one method was changed.
        byte[] byteClass = changed ? ASMUtils.writeClass(classNode, 0) : basicClass;

        // Dumping runs only in development and only for changed classes.
        if (Main.IS_DEV && changed) {
            ASMUtils.dumpClass(classNode.name, byteClass);
        }
        return byteClass;
    }

    /**
     * Loads local 0 (this) and local 1 (the NBTTagCompound parameter of the instance method), then
     * invokes writeNBTFieldNbt through NBTFieldProvider. When postRead is set and a return is
     * found, the call runs after the method's own writes; otherwise it runs first.
     */
    public static void addWriteNBTCall(MethodNode methodNode, boolean postRead) {
        AbstractInsnNode returnInsn = ASMUtils.findReturnInstruction(methodNode.instructions);
        InsnList instructions = new InsnList();

        instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));            // this
        instructions.add(new VarInsnNode(Opcodes.ALOAD, 1));            // nbt

        // Вызываем интерфейс Write
        instructions.add(
            new MethodInsnNode(
                Opcodes.INVOKEINTERFACE,
                TARGET_NBT_FIELD_PROVIDER_CLASS,
                "writeNBTFieldNbt",
                "(Lnet/minecraft/nbt/NBTTagCompound;)V",
                true));

        // If no return instruction was found, the call goes to the method start even when postRead
        // is true.
        if (postRead && returnInsn != null) {
            methodNode.instructions.insertBefore(returnInsn, instructions);
        } else {
            methodNode.instructions.insert(instructions);
        }
    }

    /**
     * Same injection as addWriteNBTCall but invoking readNBTFieldNbt; with postRead the provider
     * reads after the method's own reads.
     */
    public static void addReadNBTCall(MethodNode methodNode, boolean postRead) {
        AbstractInsnNode returnInsn = ASMUtils.findReturnInstruction(methodNode.instructions);
        InsnList instructions = new InsnList();

        instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));                // this
        instructions.add(new VarInsnNode(Opcodes.ALOAD, 1));                // nbt

        // Вызываем интерфейс Read
        instructions.add(
            new MethodInsnNode(
                Opcodes.INVOKEINTERFACE,
                TARGET_NBT_FIELD_PROVIDER_CLASS,
                "readNBTFieldNbt",
                "(Lnet/minecraft/nbt/NBTTagCompound;)V",
                true));

        // insert puts the whole list before the first existing instruction of the method.
        if (postRead && returnInsn != null) {
            methodNode.instructions.insertBefore(returnInsn, instructions);
        } else {
            methodNode.instructions.insert(instructions);
        }
    }
}
