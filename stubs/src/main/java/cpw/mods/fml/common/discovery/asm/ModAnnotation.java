// Stand-in for FML's ModAnnotation: holds enum values read from class files (EnumHolder).
package cpw.mods.fml.common.discovery.asm;

public class ModAnnotation {
    public static class EnumHolder {
        private final String desc;
        private final String value;

        public EnumHolder(String desc, String value) {
            this.desc = desc;
            this.value = value;
        }

    }
}
