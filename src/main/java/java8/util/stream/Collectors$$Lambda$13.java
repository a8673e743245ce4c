/*
 * Stateless BinaryOperator that forwards two Sets to Collectors._lambda$toUnmodifiableSet$9, with
 * one shared instance serving every caller.
 */
package java8.util.stream;

import java.util.Set;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$13 implements BinaryOperator {
    /**
     * Built once at class initialization; the private constructor prevents any other instance.
     */
    private static final Collectors$$Lambda$13 instance = new Collectors$$Lambda$13();

    private Collectors$$Lambda$13() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$toUnmodifiableSet$9((Set) obj, (Set) obj2);
    }
}
