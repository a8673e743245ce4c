/*
 * Bi-consumer that stores a classifier, a map-factory supplier and an accumulator. On each call it
 * forwards them, the first argument cast to a ConcurrentMap and the raw element to a static
 * Collectors helper.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.BiConsumer;
import java8.util.function.Function;
import java8.util.function.Supplier;

final class Collectors$$Lambda$66 implements BiConsumer {
    private final Function classifier;
    private final Supplier mapFactory;
    private final BiConsumer accumulator;

    private Collectors$$Lambda$66(Function function, Supplier supplier, BiConsumer biConsumer) {
        this.classifier = function;
        this.mapFactory = supplier;
        this.accumulator = biConsumer;
    }

    public static BiConsumer lambdaFactory$(Function function, Supplier supplier, BiConsumer biConsumer) {
        return new Collectors$$Lambda$66(function, supplier, biConsumer);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // The cast is to ConcurrentMap rather than Map, so a plain Map used as the container fails
        // with ClassCastException before the helper is reached.
        Collectors._lambda$groupingByConcurrent$59(this.classifier, this.mapFactory, this.accumulator, (ConcurrentMap) obj, obj2);
    }
}
