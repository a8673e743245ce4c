/*
 * Supplier that captures a Collector and, on every get, returns a static Collectors helper's
 * result for it.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$71 implements Supplier {
    private final Collector downstream;

    private Collectors$$Lambda$71(Collector collector) {
        this.downstream = collector;
    }

    public static Supplier lambdaFactory$(Collector collector) {
        // Each call builds a new instance bound to the given collector.
        return new Collectors$$Lambda$71(collector);
    }

    @Override // java8.util.function.Supplier
    public final Object get() {
        return Collectors._lambda$partitioningBy$66(this.downstream);
    }
}
