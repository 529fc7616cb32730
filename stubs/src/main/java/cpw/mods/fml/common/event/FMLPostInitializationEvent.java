// Stand-in for FML's FMLPostInitializationEvent: lifecycle event sent to every mod.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent {
}
