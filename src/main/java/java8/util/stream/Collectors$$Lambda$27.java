/*
 * BiConsumer that captures a Predicate and an accumulator and passes both, along with the
 * container and element, to Collectors._lambda$filtering$18 on every accept.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.Predicate;

final class Collectors$$Lambda$27 implements BiConsumer {
    private final Predicate predicate;
    private final BiConsumer accumulator;

    private Collectors$$Lambda$27(Predicate predicate, BiConsumer biConsumer) {
        this.predicate = predicate;
        this.accumulator = biConsumer;
    }

    public static BiConsumer lambdaFactory$(Predicate predicate, BiConsumer biConsumer) {
        return new Collectors$$Lambda$27(predicate, biConsumer);
    }

    /**
     * The container and element go through uncast as Object, so only the delegate checks their
     * types.
     */
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$filtering$18(this.predicate, this.accumulator, obj, obj2);
    }
}
