// Stand-in for FML's FMLInitializationEvent: lifecycle event sent to every mod.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent {
}
