package su.ixneren.content.proxy;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBiped;
import net.minecraftforge.client.MinecraftForgeClient;

import su.ixneren.content.client.model.ModelTFFieryArmor;
import su.ixneren.content.client.render.ClientTickHandler;
import su.ixneren.content.client.render.item.MushroomCommonItemRenderer;
import su.ixneren.content.common.items.ContentItemRegistry;
import su.ixneren.content.common.items.IHasClientRegister;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.contest.nei.NEIConfig;

public class ClientProxy extends CommonProxy {

    /**
     * Filled by IHasClientRegister.init() while items and blocks are built; each entry's
     * clientRegister runs in init, once ContestRegistry.init() has built the contest blocks.
     */
    public static final List<IHasClientRegister> CLIENT_NEED_INIT = new ArrayList<>();

    private final ModelBiped[] fieryArmorModels = new ModelBiped[4];

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);

        // Sets the model locations the renderers read, so it runs before the entries below.
        ContestRegistry.initClient();

        for (IHasClientRegister entry : CLIENT_NEED_INIT)
            entry.clientRegister();

        MinecraftForgeClient.registerItemRenderer(ContentItemRegistry.mushrooms, new MushroomCommonItemRenderer());

        if (Loader.isModLoaded("NotEnoughItems")) NEIConfig.init();

        FMLCommonHandler.instance().bus().register(new ClientTickHandler());
    }

    @Override
    public ModelBiped getFieryArmorModel(int armorSlot) {
        if (armorSlot < 0 || armorSlot >= fieryArmorModels.length) return null;

        // Legs sit closer to the body, as with vanilla armour.
        if (fieryArmorModels[armorSlot] == null)
            fieryArmorModels[armorSlot] = new ModelTFFieryArmor(armorSlot, armorSlot == 2 ? 0.5F : 1.0F);

        return fieryArmorModels[armorSlot];
    }

    @Override
    public int registerArmorRenderID(String prefix) {
        return RenderingRegistry.addNewArmourRendererPrefix(prefix);
    }
}
