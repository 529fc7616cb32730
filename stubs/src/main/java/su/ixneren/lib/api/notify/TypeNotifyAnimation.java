// Stand-in for the su.ixneren.lib library's TypeNotifyAnimation: how a notification appears or leaves.
package su.ixneren.lib.api.notify;

public enum TypeNotifyAnimation {
    SCALE,
    TOP
}
