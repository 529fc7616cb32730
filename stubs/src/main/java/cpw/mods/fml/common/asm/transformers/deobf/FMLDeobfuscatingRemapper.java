// Stand-in for FML's FMLDeobfuscatingRemapper: the stand-in classes already carry SRG names, so names map to themselves.
package cpw.mods.fml.common.asm.transformers.deobf;

public class FMLDeobfuscatingRemapper {
    public static final FMLDeobfuscatingRemapper INSTANCE = new FMLDeobfuscatingRemapper();

    public String mapMethodName(String owner, String name, String desc) {
        return name;
    }
}
