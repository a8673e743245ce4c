/*
 * Stateless Function that casts its argument to int[] and returns what
 * Collectors._lambda$summingInt$23 derives from it.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$32 implements Function {
    private static final Collectors$$Lambda$32 instance = new Collectors$$Lambda$32();

    private Collectors$$Lambda$32() {
    }

    /**
     * Same instance on every call.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return Collectors._lambda$summingInt$23((int[]) obj);
    }
}
