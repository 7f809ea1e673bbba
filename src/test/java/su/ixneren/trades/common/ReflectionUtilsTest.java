/*
 * Checks that ReflectionUtils.getMethod finds a private method by its third argument and invokes
 * it (2 becomes 3). It also checks that a repeated lookup returns the same RMethod, and that
 * NoSuchMethodException is thrown when the third argument names no method, even if the second
 * does.
 */
package su.ixneren.trades.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import su.ixneren.trades.common.ReflectionUtils.RMethod;

class ReflectionUtilsTest {

    static class Target {
        private int func_12345_a(int value) {
            return value + 1;
        }
    }

    @Test
    void findsADeclaredMethodByItsRuntimeNameAndCachesIt() throws Exception {
        RMethod method = ReflectionUtils.getMethod(Target.class, "increment", "func_12345_a", int.class);
        assertEquals(3, (int) method.invoke(Integer.class, new Target(), 2));
        assertSame(method, ReflectionUtils.getMethod(Target.class, "increment", "func_12345_a", int.class));
        assertThrows(NoSuchMethodException.class, () -> ReflectionUtils.getMethod(Target.class, "func_12345_a", "increment", int.class));
    }
}
