/*
 * Stateless binary operator that casts both arguments to IntSummaryStatistics and returns the
 * static Collectors helper's result for the pair.
 */
package java8.util.stream;

import java8.util.IntSummaryStatistics;
import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$76 implements BinaryOperator {
    private static final Collectors$$Lambda$76 instance = new Collectors$$Lambda$76();

    private Collectors$$Lambda$76() {
    }

    public static BinaryOperator lambdaFactory$() {
        // Returns one shared instance, since nothing is captured.
        return instance;
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$summarizingInt$71((IntSummaryStatistics) obj, (IntSummaryStatistics) obj2);
    }
}
