/*
 * BiConsumer that captures a ToLongFunction and passes it, a long[] container and the element to
 * Collectors._lambda$summingLong$25.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.ToLongFunction;

final class Collectors$$Lambda$34 implements BiConsumer {
    private final ToLongFunction mapper;

    private Collectors$$Lambda$34(ToLongFunction toLongFunction) {
        this.mapper = toLongFunction;
    }

    public static BiConsumer lambdaFactory$(ToLongFunction toLongFunction) {
        return new Collectors$$Lambda$34(toLongFunction);
    }

    /**
     * The element stays an Object here; only the container is cast, to long[].
     */
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$summingLong$25(this.mapper, (long[]) obj, obj2);
    }
}
