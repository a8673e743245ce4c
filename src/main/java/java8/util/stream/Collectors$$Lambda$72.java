/*
 * Function that captures a Collector and returns what a static Collectors helper gives for it and
 * the argument cast to Collectors.Partition.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$72 implements Function {
    private final Collector downstream;

    private Collectors$$Lambda$72(Collector collector) {
        this.downstream = collector;
    }

    public static Function lambdaFactory$(Collector collector) {
        // Each call builds a fresh instance.
        return new Collectors$$Lambda$72(collector);
    }

    @Override // java8.util.function.Function
    public final Object apply(Object obj) {
        return Collectors._lambda$partitioningBy$67(this.downstream, (Collectors.Partition) obj);
    }
}
