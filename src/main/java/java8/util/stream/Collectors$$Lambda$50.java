package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.ToDoubleFunction;

final class Collectors$$Lambda$50 implements BiConsumer {
    private final ToDoubleFunction mapper;

    private Collectors$$Lambda$50(ToDoubleFunction toDoubleFunction) {
        this.mapper = toDoubleFunction;
    }

    public static BiConsumer lambdaFactory$(ToDoubleFunction toDoubleFunction) {
        return new Collectors$$Lambda$50(toDoubleFunction);
    }

    /**
     * The container must be a double[]; any other type fails the cast with ClassCastException.
     */
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$averagingDouble$41(this.mapper, (double[]) obj, obj2);
    }
}
