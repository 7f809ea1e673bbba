// Stand-in for FML's cpw.mods.fml.common.eventhandler.EventBus: @SubscribeEvent handlers called by priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.SneakyThrows;

public class EventBus {

    private final List<Handler> handlers = new ArrayList<>();

    /** Adds every public @SubscribeEvent method of the object that takes one Event. */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            Class<?>[] params = method.getParameterTypes();
            // A handler with the wrong parameters is skipped silently here, where FML throws
            // IllegalArgumentException.
            if (subscribe == null || params.length != 1 || !Event.class.isAssignableFrom(params[0])) continue;
            // Registering the same object again adds its handlers again, so they run twice, where
            // FML ignores a repeat registration.
            handlers.add(new Handler(target, method, subscribe.priority()));
        }
    }

    /**
     * Calls the handlers that take this event, highest priority first, stopping once it is canceled.
     * Returns whether it was canceled.
     */
    @SneakyThrows
    public boolean post(Event event) {
        List<Handler> matching = new ArrayList<>();
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) matching.add(handler);
        }
        matching.sort(Comparator.comparing(handler -> handler.priority));
        for (Handler handler : matching) {
            if (event.isCanceled()) break;
            try {
                handler.method.invoke(handler.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        return event.isCanceled();
    }

    private static class Handler {
        final Object target;
        final Method method;
        final EventPriority priority;

        Handler(Object target, Method method, EventPriority priority) {
            this.target = target;
            this.method = method;
            this.priority = priority;
        }
    }
}
