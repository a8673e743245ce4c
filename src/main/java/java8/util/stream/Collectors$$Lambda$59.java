/*
 * Stateless binary operator that casts both arguments to _1OptionalBox and returns what a static
 * Collectors helper yields for the pair.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$59 implements BinaryOperator {
    private static final Collectors$$Lambda$59 instance = new Collectors$$Lambda$59();

    private Collectors$$Lambda$59() {
    }

    public static BinaryOperator lambdaFactory$() {
        // Returns the shared instance, since no state is held.
        return instance;
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$reducing$49((_1OptionalBox) obj, (_1OptionalBox) obj2);
    }
}
