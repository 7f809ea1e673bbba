// Stand-in for the maker's su.ixneren.sync ExceptionHandler: maps a throwable to a result by its class.
package su.ixneren.sync.common.exceptions.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class ExceptionHandler<R> {

    private final Map<Class<?>, Function<Throwable, R>> handlers = new HashMap<>();
    private Function<Throwable, R> unknownHandler;

    public static <R> ExceptionHandler<R> of() {
        return new ExceptionHandler<>();
    }

    @SuppressWarnings("unchecked")
    public <E extends Throwable> ExceptionHandler<R> add(Class<E> type, Function<E, R> handler) {
        handlers.put(type, t -> handler.apply((E) t));
        return this;
    }

    public ExceptionHandler<R> setUnknownHandler(Function<Throwable, R> handler) {
        unknownHandler = handler;
        return this;
    }

    /** Uses the handler of the throwable's class or of its nearest registered superclass, else the unknown one. */
    public R handle(Throwable throwable) {
        for (Class<?> type = throwable.getClass(); type != null; type = type.getSuperclass()) {
            Function<Throwable, R> handler = handlers.get(type);
            if (handler != null) return handler.apply(throwable);
        }
        return unknownHandler.apply(throwable);
    }
}
