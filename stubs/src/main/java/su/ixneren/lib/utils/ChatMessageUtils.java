// Stand-in for the su.ixneren.lib library's ChatMessageUtils: removes § formatting codes from a text.
package su.ixneren.lib.utils;

public class ChatMessageUtils {
    public static String stripColors(String text) {
        return text == null ? null : text.replaceAll("§.", "");
    }
}
