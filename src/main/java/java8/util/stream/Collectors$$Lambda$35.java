/*
 * Stateless BinaryOperator that forwards two long[] arrays to Collectors._lambda$summingLong$26
 * and returns its result.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$35 implements BinaryOperator {
    private static final Collectors$$Lambda$35 instance = new Collectors$$Lambda$35();

    private Collectors$$Lambda$35() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    /**
     * An int[] or double[] argument fails the cast with ClassCastException.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$summingLong$26((long[]) obj, (long[]) obj2);
    }
}
