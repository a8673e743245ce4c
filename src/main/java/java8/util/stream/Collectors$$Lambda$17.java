/*
 * Stateless BinaryOperator that combines two StringBuilder values through
 * Collectors._lambda$joining$11 and returns its result.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$17 implements BinaryOperator {
    private static final Collectors$$Lambda$17 instance = new Collectors$$Lambda$17();

    private Collectors$$Lambda$17() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    /**
     * Both arguments must be StringBuilder instances or the casts throw ClassCastException.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$joining$11((StringBuilder) obj, (StringBuilder) obj2);
    }
}
