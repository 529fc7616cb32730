// Stand-in for FML's LoadController: holds the mod container whose handlers are running.
package cpw.mods.fml.common;

public class LoadController {
    public ModContainer activeContainer;
}
