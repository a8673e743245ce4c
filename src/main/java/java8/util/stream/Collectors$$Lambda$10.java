/*
 * Stateless BinaryOperator that passes two List arguments to
 * Collectors._lambda$toUnmodifiableList$6 and returns its result.
 */
package java8.util.stream;

import java.util.List;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$10 implements BinaryOperator {
    private static final Collectors$$Lambda$10 instance = new Collectors$$Lambda$10();

    private Collectors$$Lambda$10() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj, Object obj2) {
        // Both casts throw ClassCastException before delegation if either argument is not a List.
        return Collectors._lambda$toUnmodifiableList$6((List) obj, (List) obj2);
    }
}
