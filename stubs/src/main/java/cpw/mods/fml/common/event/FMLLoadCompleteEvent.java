// Stand-in for FML's FMLLoadCompleteEvent: lifecycle event sent to every mod.
package cpw.mods.fml.common.event;

public class FMLLoadCompleteEvent extends FMLStateEvent {
}
