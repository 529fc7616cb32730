// Stand-in for the su.ixneren.lib library's MetaBlock: a Block made by name for a registry, in the creative tab shared when it was made,
// with texture "<modid>:[<folder>/]<name>"; initCommon (run as it is made) registers it with GameRegistry.
package su.ixneren.lib.handlers.content.blocks.basic;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

import su.ixneren.lib.handlers.content.registry.IBlockRegistry;

public class MetaBlock extends Block {
    private static CreativeTabs commonCreativeTab;

    protected final String name;
    protected final IBlockRegistry registry;

    public MetaBlock(String name, Material material, IBlockRegistry registry) {
        super(material);
        this.name = name;
        this.registry = registry;
        func_149663_c(name);
        func_149647_a(commonCreativeTab);
        func_149658_d(registry.getModId() + ":" + name);
        registry.addBlock(name, this);
        initCommon();
    }

    /** Every MetaBlock made after this call goes into the tab. */
    public static void setCommonCreativeTab(CreativeTabs tab) {
        commonCreativeTab = tab;
    }

    /** Registers the block (with a plain ItemBlock) under its name; subclasses may register otherwise. */
    public void initCommon() {
        GameRegistry.registerBlock(this, name);
    }

    public MetaBlock setTextureFolder(String folder) {
        func_149658_d(registry.getModId() + ":" + folder + "/" + name);
        return this;
    }

    public Block getBlock() {
        return this;
    }

    public String getName() {
        return name;
    }
}
