/*
 * Binary operator that captures a downstream combiner and returns what a static Collectors helper
 * produces from it and both arguments cast to Collectors.Partition.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$70 implements BinaryOperator {
    private final BinaryOperator downstreamCombiner;

    private Collectors$$Lambda$70(BinaryOperator binaryOperator) {
        this.downstreamCombiner = binaryOperator;
    }

    public static BinaryOperator lambdaFactory$(BinaryOperator binaryOperator) {
        // Each call wraps the given combiner in a new instance.
        return new Collectors$$Lambda$70(binaryOperator);
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$partitioningBy$65(this.downstreamCombiner, (Collectors.Partition) obj, (Collectors.Partition) obj2);
    }
}
