// Stand-in for the su.ixneren.lib library's MetaNotify: a client notification (title, description, colour, icons, appear/leave
// animations); addToQueue puts it on the queue the notification overlay shows from, which a test can read.
package su.ixneren.lib.api.notify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import su.ixneren.lib.api.notify.icons.MetaNotifyIconTexture;

public class MetaNotify {
    private static final ConcurrentLinkedQueue<MetaNotify> QUEUE = new ConcurrentLinkedQueue<>();

    private final String title;
    private final String description;
    private final int color;
    private final boolean sound;
    private final List<MetaNotifyIconTexture> icons = new ArrayList<>();
    private TypeNotifyAnimation manifestation, disappearance;
    private int manifestationTime, disappearanceTime;

    private MetaNotify(String title, String description, int color, boolean sound) {
        this.title = title;
        this.description = description;
        this.color = color;
        this.sound = sound;
    }

    public static MetaNotify of(String title, String description, int color, boolean sound) {
        return new MetaNotify(title, description, color, sound);
    }

    public MetaNotify setTypeManifestation(TypeNotifyAnimation type, int millis) {
        manifestation = type;
        manifestationTime = millis;
        return this;
    }

    public MetaNotify setTypeDisappearance(TypeNotifyAnimation type, int millis) {
        disappearance = type;
        disappearanceTime = millis;
        return this;
    }

    public MetaNotify addIcon(MetaNotifyIconTexture icon) {
        icons.add(icon);
        return this;
    }

    public void addToQueue() {
        QUEUE.add(this);
    }

    /** Host: the notifications waiting to be shown, oldest first (a live view; poll or clear it to consume). */
    public static ConcurrentLinkedQueue<MetaNotify> getQueue() {
        return QUEUE;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
