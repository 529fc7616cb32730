// Stand-in for FML's ModContainer: one loaded mod (its @Mod values, instance and owned packages).
package cpw.mods.fml.common;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class ModContainer {
    private final String modId;
    private final String name;
    private final String version;
    private final String dependencies;
    private final String modClassName;
    private final URI candidate;
    private final List<String> ownedPackages;
    Object mod;

    /** info: the @Mod values written in the class file. */
    ModContainer(Map<String, Object> info, String modClassName, URI candidate, List<String> ownedPackages) {
        this.modId = (String) info.get("modid");
        this.name = (String) info.getOrDefault("name", modId);
        this.version = (String) info.getOrDefault("version", "");
        this.dependencies = (String) info.getOrDefault("dependencies", "");
        this.modClassName = modClassName;
        this.candidate = candidate;
        this.ownedPackages = ownedPackages;
    }

    public String getModId() {
        return modId;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public Object getMod() {
        return mod;
    }

    /** Every package of the class path element holding the mod. */
    public List<String> getOwnedPackages() {
        return ownedPackages;
    }

    String getDependencies() {
        return dependencies;
    }

    String getModClassName() {
        return modClassName;
    }

    URI getCandidate() {
        return candidate;
    }
}
