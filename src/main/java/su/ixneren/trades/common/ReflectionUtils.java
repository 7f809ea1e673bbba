package su.ixneren.trades.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import su.ixneren.trades.Reference;

/**
 * A utility class to get method references. <br>
 * In the dev environment methods are looked up by their dev names, otherwise by their obfuscated names.
 */
public final class ReflectionUtils {

    /**
     * The cache is keyed by class, then by the chosen name, then by the parameter list. A lookup
     * that throws leaves no entry, so it is retried on the next call.
     */
    private static final Map<Class<?>,      // class to get method from
            Map<String,                     // method name (dev or obfuscated)
            Map<List<Class<?>>,             // Signature (may be empty) of method
                    RMethod             // Reference to method
                    >>> cacheMethods = new HashMap<>();

    /**
     * Searches and caches method that declared to only one class, not deep in superclasses.
     * @param clazz Class where to search, without checks in super
     * @param devName original name, used in the dev environment
     * @param obfName obfuscated runtime name
     * @param args Signature of method (parameter types)
     * @return Accessible method reference that can be invoked
     */
    public static RMethod getMethod(Class<?> clazz, String devName, String obfName, Class<?>... args){
        // Only one of devName and obfName is ever used, picked by Reference.IS_DEV. Calls with
        // different devNames but the same chosen name share one entry.
        final String name = Reference.IS_DEV ? devName : obfName;

        // signature is keyed by content, arrays only compare by identity
        return cacheMethods
                .computeIfAbsent(clazz, c -> new HashMap<>())
                .computeIfAbsent(name, a -> new HashMap<>())
                .computeIfAbsent(Arrays.asList(args == null ? new Class<?>[0] : args.clone()), j -> getMethod(clazz, name, args));
    }
    /**
     * The checked lookup exception is rethrown unchecked. Only methods declared on clazz itself
     * are found, not inherited ones.
     */
    @SneakyThrows
    private static RMethod getMethod(Class<?> clazz, final String name, final Class<?>[] args) {
        final Method method = clazz.getDeclaredMethod(name, args);
        method.setAccessible(true);
        return RMethod.of(method, args);
    }
    private ReflectionUtils(){
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static class RMethod {
        public final Method method;
        public final Class<?>[] args;

        /**
         * The method's return value is discarded here.
         */
        public void invoke(Object instance, Object... args) throws IllegalAccessException, InvocationTargetException {
            method.invoke(instance, args);
        }
        /**
         * The cast is unchecked, so returnType does not verify anything. A wrong type surfaces as
         * a ClassCastException where the result is assigned.
         */
        @SuppressWarnings("unchecked")
        public <T> T invoke(Class<T> returnType, Object instance, Object... args)
        throws IllegalAccessException, InvocationTargetException {
            return (T)method.invoke(instance, args);
        }

        /**
         * args is the array from the original caller, not the cloned key, and may be null.
         */
        private RMethod(Method method, Class<?>[] args) {
            this.method = method;
            this.args = args;
        }
        public static RMethod of(Method method, Class<?>[] args){
            return new RMethod(method, args);
        }
    }
}
