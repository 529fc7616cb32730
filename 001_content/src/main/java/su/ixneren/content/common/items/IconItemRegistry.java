/*
 * Creates one icon item per EnumIcon constant, all in a dedicated "icons" creative tab. The tab's
 * icon is looked up lazily from CommonProxy.iconItemRegistry, so that registry must hold
 * "icon_tick" by the time the tab is drawn.
 */
package su.ixneren.content.common.items;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import su.ixneren.content.common.enums.EnumIcon;
import su.ixneren.content.proxy.CommonProxy;
import su.ixneren.lib.handlers.content.items.basic.MetaItem;
import su.ixneren.lib.handlers.content.registry.BaseItemRegistry;
import su.ixneren.lib.handlers.content.registry.IItemRegistry;

public class IconItemRegistry extends BaseItemRegistry {

    /**
     * The item is fetched on each call rather than at class load, because the icon items do not
     * exist until createContent has run.
     */
    public static CreativeTabs ICONS = new CreativeTabs("icons") {
        @SideOnly(Side.CLIENT)
        @Override
        public Item func_78016_d() {
            return CommonProxy.iconItemRegistry.getItem("icon_tick");
        }
    };

    public IconItemRegistry(String modId, FMLPreInitializationEvent event) {
        super(modId, event);
    }

    public static IItemRegistry of(String modId, FMLPreInitializationEvent event) {
        return new IconItemRegistry(modId, event);
    }

    @Override
    public void createContent(FMLPreInitializationEvent event) {
        super.createContent(event);

        MetaItem.setCommonCreativeTab(ICONS);

        // For an EnumIcon constant TICK, this creates "icon_tick" with the texture
        // "metacontent:icons/tick", which is the item the tab uses.
        Arrays.stream(EnumIcon.values()).forEach((icon) -> {
            String name = icon.toString().toLowerCase();
            String id = "icon_" + icon.toString().toLowerCase();

            MetaItem.of(id, this)
                    .setLocalizedName("Иконка: " + name)
                    .func_111206_d("metacontent:icons/" + name);
        });
    }
}
