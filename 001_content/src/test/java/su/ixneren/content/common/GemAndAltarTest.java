/*
 * Tests the gem blocks and the dragon altars against one client-side world and its first player.
 * Both are started once and shared by all four tests. click() puts a stack in the player's
 * selected hotbar slot and sends a right-click on (x, 64, 0) through the player's interaction
 * manager. Each altar test therefore uses its own x so altar states stay apart. gemBlocks also
 * loads a second copy of BlockGemWorld through a class loader that hides the bridge class, to see
 * how the block acts without it.
 */
package su.ixneren.content.common;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.common.blocks.BlockGemWorld;
import su.ixneren.content.common.tile.TileDragonAltar;
import su.ixneren.content.proxy.CommonProxy;
import su.ixneren.lib.handlers.content.registry.IBlockRegistry;

class GemAndAltarTest {
    @TempDir
    static Path dir;
    static MinecraftServer server;
    static World world;
    static EntityPlayerMP player;

    @BeforeAll
    static void start() {
        server = MinecraftServer.start(Side.CLIENT, dir.toFile());
        world = server.world;
        player = server.players.get(0);
    }

    /**
     * Items come from contentItemRegistry by name, not from GameRegistry.
     */
    static Item item(String name) {
        return CommonProxy.contentItemRegistry.getItem(name);
    }

    /**
     * The click overwrites whatever the selected slot held. It targets face 1 at the block centre,
     * with 0.5 on each hit axis, and returns the interaction result.
     */
    static boolean click(int x, ItemStack held) {
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = held;
        return player.field_71134_c.func_73078_a(player, world, held, x, 64, 0, 1, 0.5F, 0.5F, 0.5F);
    }

    /** C10: gem blocks with seven colour stacks, their hardness, no drops; a player breaks one as the bridge allows. */
    @Test
    void gemBlocks() throws Exception {
        // hardness[i - 1] belongs to mining_block_i: block 1 gives 1.5, block 2 gives 2.25 and
        // block 3 gives 3.
        float[] hardness = {1.5F, 2.25F, 3F};
        for (int i = 1; i <= 3; i++) {
            assertEquals(hardness[i - 1], GameRegistry.findBlock("metacontent", "mining_block_" + i).func_149712_f(world, 0, 0, 0));
        }
        Block block = GameRegistry.findBlock("metacontent", "mining_block_2");
        // Each colour's stack is registered under its enum name followed by "tile.mining_block_2".
        // The stack must map back to the block, and its damage must become the colour's ordinal as
        // metadata.
        for (BlockGemWorld.GemBlockColor color : BlockGemWorld.GemBlockColor.values()) {
            ItemStack stack = GameRegistry.findItemStack("metacontent", color.name() + "tile.mining_block_2", 1);
            assertSame(block, Block.func_149634_a(stack.func_77973_b()));
            assertEquals(color.ordinal(), stack.func_77973_b().func_77647_b(stack.func_77960_j()));
        }
        List<ItemStack> creative = new ArrayList<>();
        // With a null tab, the creative list must hold exactly 7 stacks.
        block.func_149666_a(Item.func_150898_a(block), null, creative);
        assertEquals(7, creative.size());
        // The block goes at (5, 64, 5) with metadata 4, away from the altar positions.
        world.func_147465_d(5, 64, 5, block, 4, 3);
        // The entity count is taken before the break, so an equal count afterwards shows that no
        // drop was spawned.
        int entities = world.field_72996_f.size();
        // removedByPlayer against clientWorld returns false, yet the break through the player's
        // manager still succeeds and leaves air.
        assertFalse(block.removedByPlayer(world.clientWorld, player, 5, 64, 5));
        assertTrue(player.field_71134_c.func_73084_b(5, 64, 5));
        assertSame(Blocks.field_150350_a, world.func_147439_a(5, 64, 5));
        assertEquals(entities, world.field_72996_f.size());

        // This loader throws for the bridge class name and defines its own copy of BlockGemWorld
        // from the parent's bytes. It delegates every other class to the parent. The copy
        // therefore shares Block, Material and the registry types with the rest of the game, but
        // cannot resolve the bridge.
        ClassLoader noBridge = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.equals("ru.ixneren.api.BukkitBridge")) throw new ClassNotFoundException(name);
                if (!name.equals(BlockGemWorld.class.getName())) return super.loadClass(name, resolve);
                try {
                    byte[] code = getParent().getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        // The copy is built by reflection with the same constructor signature as the real block.
        // It registers into the same contentBlockRegistry under a separate name.
        Block alone = (Block) noBridge.loadClass(BlockGemWorld.class.getName()).getConstructor(String.class, Material.class, IBlockRegistry.class)
                .newInstance("mining_block_nobridge", Material.field_151576_e, CommonProxy.contentBlockRegistry);
        // The earlier break left air at (5, 64, 5), so the block is put back before the second
        // removal attempt.
        world.func_147465_d(5, 64, 5, block, 4, 3);
        // Without the bridge class, removedByPlayer on the server world returns false and the
        // block stays.
        assertFalse(alone.removedByPlayer(world, player, 5, 64, 5));
        assertSame(block, world.func_147439_a(5, 64, 5));
    }

    /** C11: an eye right-clicked onto the dragon altar fills the first free slot and reaches the client. */
    @Test
    void dragonAltar() {
        world.func_147465_d(0, 64, 0, GameRegistry.findBlock("metacontent", "dragon_altar"), 0, 3);
        TileDragonAltar altar = (TileDragonAltar) world.func_147438_o(0, 64, 0);
        // One stack of two eyes is clicked twice, and each click moves one eye. After the second
        // click the held stack is used up, so the player holds nothing.
        ItemStack eyes = new ItemStack(item("fire_eye"), 2);
        assertTrue(click(0, eyes));
        assertTrue(click(0, eyes));
        assertNull(player.func_70694_bm());
        // The clicks fill the slots in order, so slot 1 holds the second eye with a count of one.
        assertSame(item("fire_eye"), altar.func_70301_a(1).func_77973_b());
        assertEquals(1, altar.func_70301_a(1).field_77994_a);
        // The client world's copy of the altar also shows slot 1 filled, so the change was sent to
        // the client.
        TileDragonAltar seen = (TileDragonAltar) world.clientWorld.func_147438_o(0, 64, 0);
        assertNotNull(seen.func_70301_a(1));
        // For side 0, func_94128_d returns only slot 1; a fresh altar in altarRefusals returns
        // none.
        assertArrayEquals(new int[]{1}, altar.func_94128_d(0));

        // Slot 0 is cleared so that it becomes the first free slot for the creative click.
        altar.func_70299_a(0, null);
        // The creative flag is set only around this one click and reset right after, so later
        // tests see a survival player. The creative click leaves the held count at 1.
        player.field_71075_bZ.field_75098_d = true;
        ItemStack creative = new ItemStack(item("chaos_eye"), 1);
        assertTrue(click(0, creative));
        player.field_71075_bZ.field_75098_d = false;
        assertEquals(1, creative.field_77994_a);
        assertSame(item("chaos_eye"), altar.func_70301_a(0).func_77973_b());
    }

    /** C11: the altar refuses while inactive, on cooldown, and other items; the infinity altar takes only its eye. */
    @Test
    void altarRefusals() {
        world.func_147465_d(2, 64, 0, GameRegistry.findBlock("metacontent", "dragon_altar"), 0, 3);
        TileDragonAltar altar = (TileDragonAltar) world.func_147438_o(2, 64, 0);
        // A fresh altar reports no slots for side 0, unlike the filled altar in dragonAltar.
        assertArrayEquals(new int[0], altar.func_94128_d(0));
        ItemStack eye = new ItemStack(item("ice_eye"), 1);
        // The infinity eye and a non-eye item are both refused by a normal altar.
        assertFalse(click(2, new ItemStack(item("infinity_eye"))));
        assertFalse(click(2, new ItemStack(item("matter"))));
        // Each refusal is tried with one cause at a time: first only inactive, then only on
        // cooldown.
        altar.tileActiveMode = false;
        assertFalse(click(2, eye));
        altar.tileActiveMode = true;
        altar.setCooldown();
        assertFalse(click(2, eye));
        // Subtracting COOLDOWN_MILLIS moves the cooldown start back one full period, so it reads
        // as expired without waiting. The next click succeeds and takes the single eye, leaving a
        // count of 0.
        altar.lastSummon -= TileDragonAltar.COOLDOWN_MILLIS;
        assertTrue(click(2, eye));
        assertEquals(0, eye.field_77994_a);

        world.func_147465_d(4, 64, 0, GameRegistry.findBlock("metacontent", "infinityDragonAltar"), 0, 3);
        TileDragonAltar infinity = (TileDragonAltar) world.func_147438_o(4, 64, 0);
        // The infinity altar refuses a normal eye and accepts only the infinity eye, which lands
        // in slot 0.
        assertFalse(click(4, new ItemStack(item("fire_eye"))));
        assertTrue(click(4, new ItemStack(item("infinity_eye"))));
        assertSame(item("infinity_eye"), infinity.func_70301_a(0).func_77973_b());
    }

    /** C11: lastSummon, tileActiveMode and the slots survive save and load. */
    @Test
    void altarSaveAndLoad() {
        world.func_147465_d(6, 64, 0, GameRegistry.findBlock("metacontent", "dragon_altar"), 0, 3);
        TileDragonAltar altar = (TileDragonAltar) world.func_147438_o(6, 64, 0);
        // Slot 3, lastSummon 1234 and an inactive state are all set away from fresh values, so the
        // load truly has to restore them.
        altar.func_70299_a(3, new ItemStack(item("air_eye")));
        altar.lastSummon = 1234;
        altar.tileActiveMode = false;
        NBTTagCompound tag = new NBTTagCompound();
        altar.func_145841_b(tag);
        // A new tile is built from the saved tag alone, and its class must be exactly
        // TileDragonAltar.
        TileDragonAltar loaded = (TileDragonAltar) TileEntity.func_145827_c(tag);
        assertSame(TileDragonAltar.class, loaded.getClass());
        assertEquals(1234, loaded.lastSummon);
        assertFalse(loaded.tileActiveMode);
        assertSame(item("air_eye"), loaded.func_70301_a(3).func_77973_b());
        // Slot 0 was never set, so it must still be null after load.
        assertNull(loaded.func_70301_a(0));
    }
}
