/*
 * Stateless Function that casts its argument to long[] and returns the value
 * Collectors._lambda$summingLong$27 produces.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$36 implements Function {
    private static final Collectors$$Lambda$36 instance = new Collectors$$Lambda$36();

    private Collectors$$Lambda$36() {
    }

    /**
     * Returns the single shared instance.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return Collectors._lambda$summingLong$27((long[]) obj);
    }
}
