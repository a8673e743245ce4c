/*
 * Stateless binary operator that casts both arguments to _1PairBox and returns the result of
 * calling combine on the first box with the second.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$83 implements BinaryOperator {
    private static final Collectors$$Lambda$83 instance = new Collectors$$Lambda$83();

    private Collectors$$Lambda$83() {
    }

    public static BinaryOperator lambdaFactory$() {
        // Returns the shared instance.
        return instance;
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return ((_1PairBox) obj).combine((_1PairBox) obj2);
    }
}
