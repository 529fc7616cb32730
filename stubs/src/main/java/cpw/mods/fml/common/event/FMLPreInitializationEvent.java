// Stand-in for FML's FMLPreInitializationEvent: config folder and the receiving mod's suggested config file.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.discovery.ASMDataTable;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent {
    /**
     * Kept but never returned; FML's event exposes it through getAsmData.
     */
    private final ASMDataTable asmData;
    private final File configDir;
    private final File suggestedConfigFile;

    public FMLPreInitializationEvent(ASMDataTable asmData, File configDir, String modId) {
        this.asmData = asmData;
        this.configDir = configDir;
        this.suggestedConfigFile = new File(configDir, modId + ".cfg");
    }

    public File getModConfigurationDirectory() {
        return configDir;
    }

    public File getSuggestedConfigurationFile() {
        return suggestedConfigFile;
    }
}
