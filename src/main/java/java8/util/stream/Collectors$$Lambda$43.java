/*
 * Stateless BinaryOperator that passes two long[] arrays to Collectors._lambda$averagingInt$34 and
 * returns its result.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$43 implements BinaryOperator {
    private static final Collectors$$Lambda$43 instance = new Collectors$$Lambda$43();

    private Collectors$$Lambda$43() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    /**
     * The int-averaging containers are long[] here too, so int[] arguments would fail the cast.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$averagingInt$34((long[]) obj, (long[]) obj2);
    }
}
