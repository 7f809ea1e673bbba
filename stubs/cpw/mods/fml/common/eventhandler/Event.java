// Stand-in for FML's cpw.mods.fml.common.eventhandler.Event: the base of bus events, with canceling.
package cpw.mods.fml.common.eventhandler;

public class Event {

    private boolean canceled;

    /** True when the event's class is marked @Cancelable. */
    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new IllegalArgumentException(getClass().getName() + " is not cancelable");
        canceled = cancel;
    }
}
