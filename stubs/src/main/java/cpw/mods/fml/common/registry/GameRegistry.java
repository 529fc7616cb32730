// Stand-in for FML's GameRegistry: puts blocks, items and tile entities into the game's registries as "<modid>:<name>".
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    private static final Map<String, ItemStack> customItemStacks = new LinkedHashMap<>();

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    /** itemClass may be null (no item form); otherwise it needs a constructor (Block, argument classes...). */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name, Object... itemCtorArgs) {
        String key = activeModId() + ":" + name;
        int id = Block.field_149771_c.nextId(1);
        while (Item.field_150901_e.func_148758_b(id)) id = Block.field_149771_c.nextId(id + 1);
        Block.field_149771_c.func_148756_a(id, key, block);
        if (itemClass != null) {
            Class<?>[] types = new Class<?>[itemCtorArgs.length + 1];
            Object[] args = new Object[itemCtorArgs.length + 1];
            types[0] = Block.class;
            args[0] = block;
            for (int i = 0; i < itemCtorArgs.length; i++) {
                types[i + 1] = itemCtorArgs[i].getClass();
                args[i + 1] = itemCtorArgs[i];
            }
            try {
                Item.field_150901_e.func_148756_a(id, key, itemClass.getConstructor(types).newInstance(args));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + itemClass.getName() + " for block " + key, e);
            }
        }
        return block;
    }

    public static Item registerItem(Item item, String name) {
        return registerItem(item, name, null);
    }

    public static Item registerItem(Item item, String name, String modId) {
        String key = (modId != null ? modId : activeModId()) + ":" + name;
        Item.field_150901_e.func_148756_a(Item.field_150901_e.nextId(4096), key, item);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static void registerCustomItemStack(String name, ItemStack itemStack) {
        customItemStacks.put(activeModId() + ":" + name, itemStack);
    }

    public static Block findBlock(String modId, String name) {
        return (Block) Block.field_149771_c.func_82594_a(modId + ":" + name);
    }

    public static Item findItem(String modId, String name) {
        return (Item) Item.field_150901_e.func_82594_a(modId + ":" + name);
    }

    /** A stack registered with registerCustomItemStack, else one of the item or block of that name; null if none. */
    public static ItemStack findItemStack(String modId, String name, int count) {
        ItemStack custom = customItemStacks.get(modId + ":" + name);
        if (custom != null) {
            ItemStack stack = custom.func_77946_l();
            // The count is set as given, while FML caps it at the stack's maximum size.
            stack.field_77994_a = count;
            return stack;
        }
        Item item = findItem(modId, name);
        // Only the item registry is searched, while FML falls back to the block of that name with
        // wildcard damage.
        return item == null ? null : new ItemStack(item, count, 0);
    }

    private static String activeModId() {
        ModContainer mc = Loader.instance().activeModContainer();
        return mc == null ? "minecraft" : mc.getModId();
    }
}
