// Stand-in for the su.ixneren.lib library's IBlockRegistry: a mod's blocks made through the library, by name.
package su.ixneren.lib.handlers.content.registry;

import net.minecraft.block.Block;

public interface IBlockRegistry {
    String getModId();

    Block getBlock(String name);

    /** Called by MetaBlock when it is made with this registry. */
    void addBlock(String name, Block block);
}
