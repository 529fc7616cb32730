/*
 * Creates and registers the mod's mining-world gem blocks and both altar blocks, and on the client
 * loads the altar model, compiles it and binds the altar renderers. createContent runs at
 * pre-initialization and sets dragonAltar, which initClient reads later, so initClient must run
 * after it. The two public static maps hold the loaded model and its compiled display list under
 * the key dragon_altar. The constructor stores itself as the static instance, replacing any
 * earlier one.
 */
package su.ixneren.content.common.blocks;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.client.render.itemblock.RenderItemBlockDragonAltar;
import su.ixneren.content.client.render.tile.RenderTileDragonAltar;
import su.ixneren.content.client.render.tile.infinityDragonAltar.RenderGeckoTileInfinityDragonAltar;
import su.ixneren.content.common.tile.TileDragonAltar;
import su.ixneren.content.common.tile.TileInfinityDragonAltar;
import su.ixneren.content.contest.item.ItemInfinityAltar;
import su.ixneren.content.creativetabs.MetaContentCreativeTabs;
import su.ixneren.lib.handlers.content.blocks.basic.MetaBlock;
import su.ixneren.lib.handlers.content.registry.BaseBlockRegistry;
import su.ixneren.lib.handlers.content.registry.IBlockRegistry;

public class ContentBlockRegistry extends BaseBlockRegistry {

    /**
     * Set by the constructor, and null until a registry has been built.
     */
    private static IBlockRegistry instance;
    /**
     * Loaded models keyed by name; this map is filled only on the client, in initClient.
     */
    public final static Map<String, IModelCustom> client_models = new HashMap<>();
    /**
     * Display lists compiled from client_models, which the altar renderers call.
     */
    public final static Map<String, Integer> client_model_renderers = new HashMap<>();
    private BlockDragonAltar dragonAltar;

    public ContentBlockRegistry(String modid, FMLPreInitializationEvent event) {
        super(modid, event);

        instance = this;
    }

    public static IBlockRegistry getInstance() {
        return instance;
    }

    public static IBlockRegistry of(String modid, FMLPreInitializationEvent event) {
        return new ContentBlockRegistry(modid, event);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void initClient(FMLInitializationEvent event) {
        super.initClient(event);

        client_models.put(
                "dragon_altar",
                AdvancedModelLoader.loadModel(new ResourceLocation("metacontent", "models/dragon_altar.obj"))
        );

        // 4864 is GL_COMPILE.
        int list = GLAllocation.func_74526_a(1);
        GL11.glNewList(list, 4864);
        // The model must be put into the map before this get, or the get would return null.
        client_models.get("dragon_altar").renderAll();
        GL11.glEndList();
        client_model_renderers.put("dragon_altar", list);

        // dragonAltar is still null here unless createContent has already run.
        MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(dragonAltar), new RenderItemBlockDragonAltar(dragonAltar));
        ClientRegistry.bindTileEntitySpecialRenderer(TileDragonAltar.class, new RenderTileDragonAltar());
        ClientRegistry.bindTileEntitySpecialRenderer(TileInfinityDragonAltar.class, new RenderGeckoTileInfinityDragonAltar());
    }

    @Override
    public void createContent(FMLPreInitializationEvent event) {
        super.createContent(event);

        // The shared creative tab is set before each group of blocks is created: MINING_WORLD for
        // the three gem blocks, then END for the altars.
        MetaBlock.setCommonCreativeTab(MetaContentCreativeTabs.MINING_WORLD);

        // The three gem blocks differ only in name and in the value passed to func_149711_c (1.5,
        // 2.25 and 3.0), and each one gets a custom item stack for every colour.
        this.registerBlockItems(BlockGemWorld.of("mining_block_1", this).setTextureFolder("mining_world").getBlock().func_149711_c(1.5f));
        this.registerBlockItems(BlockGemWorld.of("mining_block_2", this).setTextureFolder("mining_world").getBlock().func_149711_c(2.25f));
        this.registerBlockItems(BlockGemWorld.of("mining_block_3", this).setTextureFolder("mining_world").getBlock().func_149711_c(3.00f));


        MetaBlock.setCommonCreativeTab(MetaContentCreativeTabs.END);
        // Kept in a field because initClient needs this block to register its item renderer.
        this.dragonAltar = BlockDragonAltar.of("dragon_altar", Material.field_151576_e, this);
        GameRegistry.registerBlock(new BlockInfinityDragonAltar(Material.field_151576_e), ItemInfinityAltar.class, "infinityDragonAltar");

        GameRegistry.registerTileEntity(TileInfinityDragonAltar.class, "metacontent." + this.dragonAltar.getName());
        GameRegistry.registerTileEntity(TileDragonAltar.class,"metacontent.infinityDragonAltar");

    }

    /**
     * Registers one custom item stack per colour, named by the colour's name followed by the
     * block's unlocalized name; for example, the RED stack has metadata 3 and a name beginning
     * with RED.
     */
    private void registerBlockItems(Block block) {
        for (BlockGemWorld.GemBlockColor typ : BlockGemWorld.GemBlockColor.values()) {
            ItemStack stack = new ItemStack(block, 1, typ.ordinal());
            GameRegistry.registerCustomItemStack(typ.name() + block.func_149739_a(), stack);
        }

    }
}
