/*
 * Stateless BinaryOperator that hands two long[] arrays to Collectors._lambda$averagingLong$38 and
 * returns its result.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$47 implements BinaryOperator {
    private static final Collectors$$Lambda$47 instance = new Collectors$$Lambda$47();

    private Collectors$$Lambda$47() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    /**
     * Arguments that are not long[] throw ClassCastException before the delegate is reached.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$averagingLong$38((long[]) obj, (long[]) obj2);
    }
}
