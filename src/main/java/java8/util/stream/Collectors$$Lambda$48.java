/*
 * Stateless Function that casts its argument to long[] and returns the value
 * Collectors._lambda$averagingLong$39 derives.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$48 implements Function {
    private static final Collectors$$Lambda$48 instance = new Collectors$$Lambda$48();

    private Collectors$$Lambda$48() {
    }

    /**
     * Returns the one shared instance.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return Collectors._lambda$averagingLong$39((long[]) obj);
    }
}
