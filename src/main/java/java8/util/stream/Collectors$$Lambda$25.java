/*
 * BiConsumer that captures an accumulator and a mapper, and on each accept passes both, plus the
 * container and element, to Collectors._lambda$mapping$15.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.Function;

final class Collectors$$Lambda$25 implements BiConsumer {
    private final BiConsumer accumulator;
    private final Function mapper;

    private Collectors$$Lambda$25(BiConsumer biConsumer, Function function) {
        this.accumulator = biConsumer;
        this.mapper = function;
    }

    /**
     * Parameter order is accumulator then mapper, the reverse of the flatMapping and filtering
     * adapters.
     */
    public static BiConsumer lambdaFactory$(BiConsumer biConsumer, Function function) {
        return new Collectors$$Lambda$25(biConsumer, function);
    }

    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$mapping$15(this.accumulator, this.mapper, obj, obj2);
    }
}
