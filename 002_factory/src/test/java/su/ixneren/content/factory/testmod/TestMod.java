/*
 * A test mod whose pre-init handler builds a RegisterCore over this class, runs its common
 * registration task, and hands the client task to Invoke.client. It then records which mod the
 * Loader reports as active. The nested classes carry the registration annotations, each set up for
 * a different case: a block built with a constructor argument, a block with its own ItemBlock
 * class, a tile with a renderer, items under other mod ids or with requirements, an event handler
 * and a config class.
 */
package su.ixneren.content.factory.testmod;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.factory.api.register.Arg;
import su.ixneren.content.factory.api.register.RegisterBlock;
import su.ixneren.content.factory.api.register.RegisterBlockRender;
import su.ixneren.content.factory.api.register.RegisterEvent;
import su.ixneren.content.factory.api.register.RegisterInstance;
import su.ixneren.content.factory.api.register.RegisterItem;
import su.ixneren.content.factory.api.register.RegisterItemRender;
import su.ixneren.content.factory.api.register.RegisterTile;
import su.ixneren.content.factory.api.register.RegisterTileRender;
import su.ixneren.content.factory.api.register.Requirements;
import su.ixneren.content.factory.api.register.SwitchModId;
import su.ixneren.content.factory.modules.register.reflection.RegisterCore;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

/** F5: a caller mod that registers its annotated classes with RegisterCore in pre-init. */
@Mod(modid = TestMod.MODID)
public class TestMod {
    public static final String MODID = "registertestmod";
    /**
     * Holds the id of the active mod container as read right after both registration calls return,
     * so it reflects whatever registration left active.
     */
    public static String activeAfter;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        RegisterCore core = new RegisterCore(TestMod.class);
        core.taskRegisterCommon();
        Invoke.client(core::taskRegisterClient);
        // This is read only after both tasks, so a task that changes the active container and does
        // not restore it shows up here.
        activeAfter = Loader.instance().activeModContainer().getModId();
    }

    /**
     * constructorArgs names the Ore(float) constructor, and the single Arg supplies its value as
     * the text "2.5" with type float.
     */
    @RegisterBlock(value = "TestOre", constructorArgs = float.class, args = @Arg(value = "2.5", type = float.class))
    @RegisterBlockRender(Renderer.class)
    public static class Ore extends Block {
        @RegisterInstance
        public static Ore instance;

        public Ore(float hardness) {
            super(Material.field_151576_e);
            func_149711_c(hardness);
        }
    }

    /**
     * The item for this block is named by itemBlockClass rather than left to the default.
     */
    @RegisterBlock(value = "TestMachine", itemBlockClass = MachineItem.class)
    public static class Machine extends Block {
        public Machine() {
            super(Material.field_151573_f);
        }
    }

    /**
     * Only the one-argument (Block) constructor is declared, so an instance can be made only by
     * passing the block.
     */
    public static class MachineItem extends ItemBlock {
        public MachineItem(Block block) {
            super(block);
        }
    }

    @RegisterTile("TestTile")
    @RegisterTileRender(TileRenderer.class)
    public static class Tile extends TileEntity {
    }

    @RegisterItem("TestGem")
    @RegisterItemRender(Renderer.class)
    public static class Gem extends Item {
        @RegisterInstance
        public static Gem instance;
    }

    /**
     * ForeignGem and LostGem differ only in the mod id given to SwitchModId, so the two cover
     * switching to different ids.
     */
    @RegisterItem("ForeignGem")
    @SwitchModId("metacontentfactory")
    public static class ForeignGem extends Item {
    }

    @RegisterItem("LostGem")
    @SwitchModId("nosuchmod")
    public static class LostGem extends Item {
    }

    /**
     * The requirement string joins two mod ids with a semicolon.
     */
    @RegisterItem("MissingGem")
    @Requirements("metalib;nosuchmod")
    public static class MissingGem extends Item {
    }

    public static class Ping extends Event {
    }

    @RegisterEvent
    public static class Handler {
        /**
         * This is static, so it counts onPing calls across every Handler instance.
         */
        public static int received;

        @SubscribeEvent
        public void onPing(Ping ping) {
            received++;
        }
    }

    /**
     * The config folder is this mod's id, and the file is test.cfg inside it; General.size starts
     * at 3.
     */
    @MetaConfig(dir = MODID, name = "test.cfg")
    public static class Config {
        @MetaConfigCategory
        public static class General {
            @MetaConfigField
            public static int size = 3;
        }
    }

    /**
     * This serves as both the block and the item renderer: it accepts every render type, declines
     * every render helper and draws nothing.
     */
    public static class Renderer implements IItemRenderer {
        public boolean handleRenderType(ItemStack item, ItemRenderType type) {
            return true;
        }

        public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
            return false;
        }

        public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        }
    }

    /**
     * This renderer draws nothing; it exists only so there is a class to bind to Tile.
     */
    public static class TileRenderer extends TileEntitySpecialRenderer {
        public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        }
    }
}
