/*
 * Declares the mod's creative-inventory tabs as shared static fields, each an anonymous
 * CreativeTabs subclass named by its label and overriding the client-only icon method. Most icons
 * are looked up by string key in the client proxy's item or block registries, so those registries
 * must be filled before a tab is drawn.
 */
package su.ixneren.content.creativetabs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

import su.ixneren.content.common.items.ContentItemRegistry;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.proxy.ClientProxy;

public class MetaContentCreativeTabs {
	public static CreativeTabs CRAFT_ITEMS = new CreativeTabs("craft_items") {
		// Marked client-only, so FML strips this override from server builds and only the client
		// ever asks for these icons.
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			return ClientProxy.contentItemRegistry.getItem("gamma_uranium");
		}
	};

	public static CreativeTabs MUSHROOMS = new CreativeTabs("mushrooms") {
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			// Reads a static field instead of doing a name lookup, so that field must be set
			// before the tab renders.
			return ContentItemRegistry.cupLegendary;
		}
	};

	public static CreativeTabs ENCHANTED_RESOURCES = new CreativeTabs("enchanted_resources") {
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			return Items.field_151045_i;
		}
	};

	public static CreativeTabs JUNGLE = new CreativeTabs("jungle") {
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			return ClientProxy.contentItemRegistry.getItem("tiger_tooth");
		}
	};

	public static CreativeTabs DUNGEONS = new CreativeTabs("dungeons") {
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			return ClientProxy.contentItemRegistry.getItem("dungeon_coin_1");
		}
	};

	public static CreativeTabs MINING_WORLD = new CreativeTabs("mining_world") {
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			// The icon method must return an Item, so the looked-up block is converted to its item
			// form.
			return Item.func_150898_a(ClientProxy.contentBlockRegistry.getBlock("mining_block_1"));
		}
	};

	public static CreativeTabs END = new CreativeTabs("end") {
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			return ClientProxy.contentItemRegistry.getItem("fire_crystal");
		}
	};

	public static CreativeTabs GIFTS = new CreativeTabs("gifts") {
		@SideOnly(Side.CLIENT)
		public Item func_78016_d() {
			return ClientProxy.contentItemRegistry.getItem("legendary_gift");
		}
	};
	public static CreativeTabs CONTEST = new CreativeTabs("contest") {
		@SideOnly(Side.CLIENT)
		@Override
		public Item func_78016_d() {
			// Uses the same block-to-item conversion, but the block comes from a contest registry
			// field rather than a name lookup.
			return Item.func_150898_a(ContestRegistry.EXPERIMENTAL_WORKBENCH);
		}
	};

}
