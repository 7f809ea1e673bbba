// Stand-in for the maker's su.ixneren.lib MetaNotifyButton: a notification button that runs a command as the client's player.
package su.ixneren.lib.api.notify.buttons;

import su.ixneren.lib.api.notify.MetaNotify;

public class MetaNotifyButton {

    private final String text, command;
    private int key;
    private boolean hideAfterClick, clickOneUse, used;
    private MetaNotify notify;

    private MetaNotifyButton(String text, String command) {
        this.text = text;
        this.command = command;
    }

    /** The colour only shapes the drawing. Pressing it runs "/" + command. */
    public static MetaNotifyButton createCommand(String text, int color, String command) {
        return new MetaNotifyButton(text, command);
    }

    /** The hover text only shapes the drawing. */
    public MetaNotifyButton setHoverText(String hoverText) {
        return this;
    }

    /** A key (LWJGL code) that presses it. */
    public MetaNotifyButton setKey(int key) {
        this.key = key;
        return this;
    }

    /** Its notification leaves the queue after a click. */
    public MetaNotifyButton setHideAfterClick(boolean hideAfterClick) {
        this.hideAfterClick = hideAfterClick;
        return this;
    }

    /** Once pressed, it does nothing more. */
    public MetaNotifyButton setClickOneUse(boolean clickOneUse) {
        this.clickOneUse = clickOneUse;
        return this;
    }

    public int getKey() {
        return key;
    }

    public boolean isUsedUp() {
        return clickOneUse && used;
    }

    /** Set by MetaNotify.addButton. */
    public void setNotify(MetaNotify notify) {
        this.notify = notify;
    }

    /** Runs the command as its client's player; false when it is used up. */
    public boolean press() {
        if (isUsedUp()) return false;
        used = true;
        notify.getMinecraft().field_71439_g.func_71165_d("/" + command);
        if (hideAfterClick) notify.hide();
        return true;
    }

    @Override
    public String toString() {
        return text + " (key " + key + ")";
    }
}
