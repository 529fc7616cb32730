// Stand-in for Minecraft 1.7.10's EnumChatFormatting: the section-sign formatting codes.
package net.minecraft.util;

public enum EnumChatFormatting {
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), WHITE('f');

    private final String code;

    EnumChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    public String toString() {
        return code;
    }
}
