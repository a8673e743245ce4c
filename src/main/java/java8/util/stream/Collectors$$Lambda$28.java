/*
 * Stateless ToLongFunction that returns, as a primitive long, what Collectors._lambda$counting$19
 * gives for each element.
 */
package java8.util.stream;

import java8.util.function.ToLongFunction;

final class Collectors$$Lambda$28 implements ToLongFunction {
    private static final Collectors$$Lambda$28 instance = new Collectors$$Lambda$28();

    private Collectors$$Lambda$28() {
    }

    /**
     * One shared instance serves all callers.
     */
    public static ToLongFunction lambdaFactory$() {
        return instance;
    }

    public final long applyAsLong(Object obj) {
        return Collectors._lambda$counting$19(obj);
    }
}
