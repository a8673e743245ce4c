/*
 * BiConsumer that holds a mapper and an accumulator and forwards them with each container and
 * element to Collectors._lambda$flatMapping$17.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.Function;

final class Collectors$$Lambda$26 implements BiConsumer {
    private final Function mapper;
    private final BiConsumer accumulator;

    private Collectors$$Lambda$26(Function function, BiConsumer biConsumer) {
        this.mapper = function;
        this.accumulator = biConsumer;
    }

    /**
     * Unlike the mapping adapter, the mapper comes first and the accumulator second; swapping them
     * breaks the parameter types.
     */
    public static BiConsumer lambdaFactory$(Function function, BiConsumer biConsumer) {
        return new Collectors$$Lambda$26(function, biConsumer);
    }

    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$flatMapping$17(this.mapper, this.accumulator, obj, obj2);
    }
}
