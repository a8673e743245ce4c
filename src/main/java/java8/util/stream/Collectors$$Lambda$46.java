/*
 * BiConsumer that captures a ToLongFunction and passes it, a long[] container and the element to
 * Collectors._lambda$averagingLong$37.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.ToLongFunction;

final class Collectors$$Lambda$46 implements BiConsumer {
    private final ToLongFunction mapper;

    private Collectors$$Lambda$46(ToLongFunction toLongFunction) {
        this.mapper = toLongFunction;
    }

    /**
     * Each call builds a new instance bound to the given mapper.
     */
    public static BiConsumer lambdaFactory$(ToLongFunction toLongFunction) {
        return new Collectors$$Lambda$46(toLongFunction);
    }

    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$averagingLong$37(this.mapper, (long[]) obj, obj2);
    }
}
