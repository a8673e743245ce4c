/*
 * BiConsumer that captures a ToIntFunction and forwards it, the container and the element to
 * Collectors._lambda$averagingInt$33.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.ToIntFunction;

final class Collectors$$Lambda$42 implements BiConsumer {
    private final ToIntFunction mapper;

    private Collectors$$Lambda$42(ToIntFunction toIntFunction) {
        this.mapper = toIntFunction;
    }

    public static BiConsumer lambdaFactory$(ToIntFunction toIntFunction) {
        return new Collectors$$Lambda$42(toIntFunction);
    }

    /**
     * The container is cast to long[], not int[], even though the mapper yields int values.
     */
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$averagingInt$33(this.mapper, (long[]) obj, obj2);
    }
}
