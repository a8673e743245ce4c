/*
 * Stateless Function that casts its argument to double[] and returns what
 * Collectors._lambda$summingDouble$31 computes from it.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$40 implements Function {
    private static final Collectors$$Lambda$40 instance = new Collectors$$Lambda$40();

    private Collectors$$Lambda$40() {
    }

    /**
     * Always returns the shared instance.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return Collectors._lambda$summingDouble$31((double[]) obj);
    }
}
