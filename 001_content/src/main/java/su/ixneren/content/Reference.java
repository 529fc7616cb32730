/*
 * Shared constants for the mod: its id, name, version, required dependency, mixin config, proxy
 * class paths and asset prefix, built from one another.
 */
package su.ixneren.content;

public class Reference {
    private Reference() {}

    public static final String MOD_ID = "metacontent";
    public static final String NAME = "MetaContent";
    public static final String VERSION = "2.0.0";

    public static final String MOD_GROUP = "su.ixneren.content";

    public static final String DEPENDENCIES = "required-after:metalib";

    public static final String MIXIN_CONFIG = "mixins.metacontent.json";

    /**
     * Proxy paths are package-qualified class names formed from MOD_GROUP.
     */
    public static final String COMMON_PROXY_LOCATION = MOD_GROUP + ".proxy.CommonProxy";
    public static final String CLIENT_PROXY_LOCATION = MOD_GROUP + ".proxy.ClientProxy";

    /**
     * Prefix for namespaced resource ids, for example "metacontent:".
     */
    public static final String RESOURCE_PREFIX = MOD_ID + ":";
}
