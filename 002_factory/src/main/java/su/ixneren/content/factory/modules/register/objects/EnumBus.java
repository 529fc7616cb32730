/*
 * Groups FML's and Forge's event buses: FML and FORGE hold one bus each, and ALL holds both, FML
 * first. The buses are read once, when the enum is initialized.
 */
package su.ixneren.content.factory.modules.register.objects;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;

import net.minecraftforge.common.MinecraftForge;

public enum EnumBus {
    FML(FMLCommonHandler.instance().bus()),
    FORGE(MinecraftForge.EVENT_BUS),
    ALL(FMLCommonHandler.instance().bus(), MinecraftForge.EVENT_BUS);

    public final EventBus[] eventBus;

    EnumBus(EventBus... eventBus) {
        this.eventBus = eventBus;
    }
}
