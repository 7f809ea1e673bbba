// Stand-in for the maker's su.ixneren.lib TypeNotifyAnimation: how a notification appears or leaves.
package su.ixneren.lib.api.notify;

public enum TypeNotifyAnimation {
    SCALE, TOP
}
