/*
 * Common proxy for the mod's lifecycle. preInit loads the static workbench config map, points
 * MetaContent.configDir at a "metacontent" folder next to the suggested config file, creates the
 * item, icon and block registries, forces the RecipeManager singleton into existence and builds
 * the config object. init registers the GUI handler and runs ContestRegistry.init. In this class
 * the armour model methods return null and the render id method returns -1.
 */
package su.ixneren.content.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;

import net.minecraft.client.model.ModelBiped;

import su.ixneren.content.MetaContent;
import su.ixneren.content.common.ConfigMetaContent;
import su.ixneren.content.common.blocks.ContentBlockRegistry;
import su.ixneren.content.common.items.ContentItemRegistry;
import su.ixneren.content.common.items.IconItemRegistry;
import su.ixneren.content.common.network.GuiHandler;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.contest.config.AdvWorkbenchConfig;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.handlers.content.registry.IBlockRegistry;
import su.ixneren.lib.handlers.content.registry.IItemRegistry;

public class CommonProxy {

    /**
     * These static registries are set only in preInit and stay null until then.
     */
    public static IItemRegistry contentItemRegistry;
    public static IItemRegistry iconItemRegistry;
    public static IBlockRegistry contentBlockRegistry;

    public CommonProxy() {}

    public void preInit(FMLPreInitializationEvent event) {
        MetaConfigUtils.loadStaticMapConfig(AdvWorkbenchConfig.class);

        MetaContent.configDir = new File(event.getSuggestedConfigurationFile().getParentFile().getAbsolutePath() + "/" + "metacontent");

        contentItemRegistry = ContentItemRegistry.of("metacontent", event);
        iconItemRegistry = IconItemRegistry.of("metacontent", event);
        contentBlockRegistry = ContentBlockRegistry.of("metacontent", event);

        // Called only to create the singleton at this point in preInit; the returned instance is
        // discarded.
        RecipeManager.getInstance();
        new ConfigMetaContent(event, "MetaContent");
    }

    public void init(FMLInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(MetaContent.instance, new GuiHandler());

        ContestRegistry.init();
    }

    public void postInit(FMLPostInitializationEvent event) {

    }

    public ModelBiped getYetiArmorModel(int armorSlot) {
        return null;
    }

    public ModelBiped getFieryArmorModel(int armorSlot) {
        return null;
    }

    /**
     * -1 stands for "no render id" in this class.
     */
    public int registerArmorRenderID(String prefix) {
        return -1;
    }

}
