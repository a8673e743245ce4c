/*
 * BiConsumer that captures a ToIntFunction and forwards it, an int[] container and the element to
 * Collectors._lambda$summingInt$21.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.ToIntFunction;

final class Collectors$$Lambda$30 implements BiConsumer {
    private final ToIntFunction mapper;

    private Collectors$$Lambda$30(ToIntFunction toIntFunction) {
        this.mapper = toIntFunction;
    }

    /**
     * A new instance is made on each call, bound to the given mapper.
     */
    public static BiConsumer lambdaFactory$(ToIntFunction toIntFunction) {
        return new Collectors$$Lambda$30(toIntFunction);
    }

    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$summingInt$21(this.mapper, (int[]) obj, obj2);
    }
}
