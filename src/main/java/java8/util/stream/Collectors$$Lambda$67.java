/*
 * Bi-consumer that keeps a classifier, a map-factory supplier and an accumulator. It passes them,
 * the container cast to ConcurrentMap and the raw element to a static Collectors helper distinct
 * from the one used by Collectors$$Lambda$66.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.BiConsumer;
import java8.util.function.Function;
import java8.util.function.Supplier;

final class Collectors$$Lambda$67 implements BiConsumer {
    private final Function classifier;
    private final Supplier mapFactory;
    private final BiConsumer accumulator;

    private Collectors$$Lambda$67(Function function, Supplier supplier, BiConsumer biConsumer) {
        this.classifier = function;
        this.mapFactory = supplier;
        this.accumulator = biConsumer;
    }

    public static BiConsumer lambdaFactory$(Function function, Supplier supplier, BiConsumer biConsumer) {
        // Each call builds a new instance holding exactly the three references given.
        return new Collectors$$Lambda$67(function, supplier, biConsumer);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$groupingByConcurrent$61(this.classifier, this.mapFactory, this.accumulator, (ConcurrentMap) obj, obj2);
    }
}
