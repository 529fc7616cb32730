// Stand-in for LaunchWrapper's IClassTransformer: rewrites class bytes as the launch class loader defines them.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
