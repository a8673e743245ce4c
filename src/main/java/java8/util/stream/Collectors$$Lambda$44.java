/*
 * Stateless Function that casts its argument to long[] and returns what
 * Collectors._lambda$averagingInt$35 computes from it.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$44 implements Function {
    private static final Collectors$$Lambda$44 instance = new Collectors$$Lambda$44();

    private Collectors$$Lambda$44() {
    }

    /**
     * Returns the same cached instance every time.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return Collectors._lambda$averagingInt$35((long[]) obj);
    }
}
