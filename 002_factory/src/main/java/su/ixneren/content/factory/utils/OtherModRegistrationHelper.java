package su.ixneren.content.factory.utils;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

import su.ixneren.content.factory.modules.register.objects.ActiveModContainerContext;

/**
 * Helper class for cross-mod registration operations.
 * <p>
 * Internally manages mod container context for registration,
 * ensuring correct mod attribution in the registry.
 */
public final class OtherModRegistrationHelper {

    /**
     * Registers a block for a different mod.
     *
     * @param otherModId the target mod ID to register the block for
     * @param block the block instance to register
     * @param name the block name used in the registry
     * @param itemBlock the item block class for the block
     */
    public static void registerBlockForMod(String otherModId, Block block, String name, Class<? extends ItemBlock> itemBlock) {
        // The variable is never read; try-with-resources needs it only so the context is closed
        // when the block exits, even if registerBlock throws. Registration has to happen while the
        // context for otherModId is open.
        try (ActiveModContainerContext context = new ActiveModContainerContext(otherModId)) {
            GameRegistry.registerBlock(block, itemBlock, name);
        }
    }

    /**
     * Registers a block for a different mod with {@link ItemBlock}.
     *
     * @param otherModId the target mod ID to register the block for
     * @param block the block instance to register
     * @param name the block name used in the registry
     */
    public static void registerBlockForMod(String otherModId, Block block, String name) {
        // Blocks registered through this overload get a plain ItemBlock as their item form.
        registerBlockForMod(otherModId, block, name, ItemBlock.class);
    }

    /**
     * Registers an item for a different mod.
     *
     * @param otherModId the target mod ID to register the item for
     * @param item the item instance to register
     * @param name the item name used in the registry
     */
    public static void registerItemForMod(String otherModId, Item item, String name) {
        // The context is closed here as well if registerItem throws.
        try (ActiveModContainerContext context = new ActiveModContainerContext(otherModId)) {
            GameRegistry.registerItem(item, name);
        }
    }

    /**
     * Prevents instantiation of this utility class.
     *
     * @throws UnsupportedOperationException always
     */
    private OtherModRegistrationHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
