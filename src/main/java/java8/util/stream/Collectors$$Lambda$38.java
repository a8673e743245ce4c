package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.ToDoubleFunction;

final class Collectors$$Lambda$38 implements BiConsumer {
    private final ToDoubleFunction mapper;

    private Collectors$$Lambda$38(ToDoubleFunction toDoubleFunction) {
        this.mapper = toDoubleFunction;
    }

    /**
     * Each call creates a separate instance bound to the supplied mapper.
     */
    public static BiConsumer lambdaFactory$(ToDoubleFunction toDoubleFunction) {
        return new Collectors$$Lambda$38(toDoubleFunction);
    }

    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$summingDouble$29(this.mapper, (double[]) obj, obj2);
    }
}
