// Stand-in for the su.ixneren.lib library's FormatUtils: formats a number of seconds as m:ss (h:mm:ss from an hour up); negatives as 0:00.
package su.ixneren.lib.handlers.data;

public class FormatUtils {
    public static String timeConverter(long seconds) {
        if (seconds < 0) seconds = 0;
        long hours = seconds / 3600, minutes = seconds % 3600 / 60, secs = seconds % 60;
        if (hours > 0) return String.format("%d:%02d:%02d", hours, minutes, secs);
        return String.format("%d:%02d", minutes, secs);
    }
}
