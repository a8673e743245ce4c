/*
 * Stateless binary operator that casts both arguments to double arrays and returns the result of a
 * static Collectors helper.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$51 implements BinaryOperator {
    private static final Collectors$$Lambda$51 instance = new Collectors$$Lambda$51();

    private Collectors$$Lambda$51() {
    }

    public static BinaryOperator lambdaFactory$() {
        // Returns the same shared instance on every call.
        return instance;
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$averagingDouble$42((double[]) obj, (double[]) obj2);
    }
}
