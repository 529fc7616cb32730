// Stand-in for Minecraft 1.7.10's ChatComponentText: a plain-text chat message.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {

    private final String field_150267_b;

    public ChatComponentText(String text) {
        this.field_150267_b = text;
    }

    public String func_150260_c() {
        return field_150267_b;
    }

    public String toString() {
        return "TextComponent{text='" + field_150267_b + "'}";
    }
}
