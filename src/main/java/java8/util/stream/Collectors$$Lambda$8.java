/*
 * Stateless binary operator that casts both arguments to Collection and returns what a static
 * Collectors helper makes of the two.
 */
package java8.util.stream;

import java.util.Collection;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$8 implements BinaryOperator {
    private static final Collectors$$Lambda$8 instance = new Collectors$$Lambda$8();

    private Collectors$$Lambda$8() {
    }

    public static BinaryOperator lambdaFactory$() {
        // Returns the shared instance.
        return instance;
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$toCollection$4((Collection) obj, (Collection) obj2);
    }
}
