/*
 * Stateless binary operator that casts both arguments to LongSummaryStatistics and returns the
 * result of a static Collectors helper.
 */
package java8.util.stream;

import java8.util.LongSummaryStatistics;
import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$78 implements BinaryOperator {
    private static final Collectors$$Lambda$78 instance = new Collectors$$Lambda$78();

    private Collectors$$Lambda$78() {
    }

    public static BinaryOperator lambdaFactory$() {
        // Returns a shared instance for every caller, as no state is held.
        return instance;
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$summarizingLong$73((LongSummaryStatistics) obj, (LongSummaryStatistics) obj2);
    }
}
