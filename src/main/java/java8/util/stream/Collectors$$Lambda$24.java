/*
 * BinaryOperator that captures a merger and hands it, with two ConcurrentMap arguments, to
 * Collectors._lambda$mapMergerConcurrent$14, returning that call's result.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$24 implements BinaryOperator {
    private final BinaryOperator merger;

    private Collectors$$Lambda$24(BinaryOperator binaryOperator) {
        this.merger = binaryOperator;
    }

    public static BinaryOperator lambdaFactory$(BinaryOperator binaryOperator) {
        return new Collectors$$Lambda$24(binaryOperator);
    }

    /**
     * A plain Map that is not a ConcurrentMap fails the cast with ClassCastException.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$mapMergerConcurrent$14(this.merger, (ConcurrentMap) obj, (ConcurrentMap) obj2);
    }
}
