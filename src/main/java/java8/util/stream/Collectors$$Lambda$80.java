/*
 * Stateless binary operator that casts both arguments to DoubleSummaryStatistics and returns a
 * static Collectors helper's result.
 */
package java8.util.stream;

import java8.util.DoubleSummaryStatistics;
import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$80 implements BinaryOperator {
    private static final Collectors$$Lambda$80 instance = new Collectors$$Lambda$80();

    private Collectors$$Lambda$80() {
    }

    public static BinaryOperator lambdaFactory$() {
        // Returns the single shared instance, since nothing is captured.
        return instance;
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$summarizingDouble$75((DoubleSummaryStatistics) obj, (DoubleSummaryStatistics) obj2);
    }
}
