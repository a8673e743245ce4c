/*
 * Stateless BinaryOperator over two Sets that delegates to Collectors._lambda$toSet$8 and returns
 * its result unchanged.
 */
package java8.util.stream;

import java.util.Set;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$12 implements BinaryOperator {
    private static final Collectors$$Lambda$12 instance = new Collectors$$Lambda$12();

    private Collectors$$Lambda$12() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    /**
     * A non-Set argument fails the cast with ClassCastException before the delegate runs.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$toSet$8((Set) obj, (Set) obj2);
    }
}
