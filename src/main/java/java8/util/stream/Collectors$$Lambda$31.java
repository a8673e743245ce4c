/*
 * Stateless BinaryOperator that passes two int[] arrays to Collectors._lambda$summingInt$22 and
 * returns its result.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$31 implements BinaryOperator {
    private static final Collectors$$Lambda$31 instance = new Collectors$$Lambda$31();

    private Collectors$$Lambda$31() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    /**
     * Arguments of any other array type throw ClassCastException at the cast.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$summingInt$22((int[]) obj, (int[]) obj2);
    }
}
