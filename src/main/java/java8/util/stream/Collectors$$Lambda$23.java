/*
 * BinaryOperator that captures a value-merging operator and, for two Maps, calls
 * Collectors._lambda$mapMerger$13 with that merger first and the maps after it.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$23 implements BinaryOperator {
    private final BinaryOperator merger;

    private Collectors$$Lambda$23(BinaryOperator binaryOperator) {
        this.merger = binaryOperator;
    }

    /**
     * Each call builds a new instance bound to the given merger.
     */
    public static BinaryOperator lambdaFactory$(BinaryOperator binaryOperator) {
        return new Collectors$$Lambda$23(binaryOperator);
    }

    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$mapMerger$13(this.merger, (Map) obj, (Map) obj2);
    }
}
