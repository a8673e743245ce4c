/*
 * Stateless BinaryOperator that passes two double[] arrays to Collectors._lambda$summingDouble$30
 * and returns its result.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$39 implements BinaryOperator {
    private static final Collectors$$Lambda$39 instance = new Collectors$$Lambda$39();

    private Collectors$$Lambda$39() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    /**
     * Both casts run before delegation and throw ClassCastException on other types.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$summingDouble$30((double[]) obj, (double[]) obj2);
    }
}
