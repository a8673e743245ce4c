/*
 * Bi-consumer that stores a classifier function, a map factory supplier and an accumulating
 * bi-consumer. On each call it passes all three, the first argument cast to a Map and the raw
 * element to a static Collectors helper.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BiConsumer;
import java8.util.function.Function;
import java8.util.function.Supplier;

final class Collectors$$Lambda$64 implements BiConsumer {
    private final Function classifier;
    private final Supplier mapFactory;
    private final BiConsumer accumulator;

    private Collectors$$Lambda$64(Function function, Supplier supplier, BiConsumer biConsumer) {
        this.classifier = function;
        this.mapFactory = supplier;
        this.accumulator = biConsumer;
    }

    public static BiConsumer lambdaFactory$(Function function, Supplier supplier, BiConsumer biConsumer) {
        return new Collectors$$Lambda$64(function, supplier, biConsumer);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // A first argument that is not a Map throws ClassCastException here, before the classifier
        // or accumulator is reached.
        Collectors._lambda$groupingBy$55(this.classifier, this.mapFactory, this.accumulator, (Map) obj, obj2);
    }
}
