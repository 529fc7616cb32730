// Stand-in for the su.ixneren.lib library's BaseBlockRegistry: built with a mod id during pre-init, it creates its content at once
// (createContent, which subclasses extend); its initClient runs during init on a client (the metalib mod calls it).
package su.ixneren.lib.handlers.content.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.block.Block;

public class BaseBlockRegistry implements IBlockRegistry {
    public static final List<BaseBlockRegistry> REGISTRIES = new ArrayList<>();

    private final String modId;
    private final Map<String, Block> blocks = new LinkedHashMap<>();

    public BaseBlockRegistry(String modId, FMLPreInitializationEvent event) {
        this.modId = modId;
        REGISTRIES.add(this);
        createContent(event);
    }

    public void createContent(FMLPreInitializationEvent event) {
    }

    public void initClient(FMLInitializationEvent event) {
    }

    @Override
    public String getModId() {
        return modId;
    }

    @Override
    public Block getBlock(String name) {
        return blocks.get(name);
    }

    @Override
    public void addBlock(String name, Block block) {
        blocks.put(name, block);
    }
}
