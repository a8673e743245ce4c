/*
 * Bi-consumer that stores an accumulator and a predicate. On each call it forwards them, the first
 * argument cast to Collectors.Partition and the raw element to a static Collectors helper.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.Predicate;

final class Collectors$$Lambda$69 implements BiConsumer {
    private final BiConsumer accumulator;
    private final Predicate predicate;

    private Collectors$$Lambda$69(BiConsumer biConsumer, Predicate predicate) {
        this.accumulator = biConsumer;
        this.predicate = predicate;
    }

    public static BiConsumer lambdaFactory$(BiConsumer biConsumer, Predicate predicate) {
        return new Collectors$$Lambda$69(biConsumer, predicate);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // A container that is not a Collectors.Partition throws ClassCastException before the
        // predicate or accumulator is used.
        Collectors._lambda$partitioningBy$64(this.accumulator, this.predicate, (Collectors.Partition) obj, obj2);
    }
}
