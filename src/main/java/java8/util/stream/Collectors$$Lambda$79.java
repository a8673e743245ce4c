/*
 * Bi-consumer that captures a double-valued mapper and passes it, the first argument cast to
 * DoubleSummaryStatistics and the raw element, to a static Collectors helper.
 */
package java8.util.stream;

import java8.util.DoubleSummaryStatistics;
import java8.util.function.BiConsumer;
import java8.util.function.ToDoubleFunction;

final class Collectors$$Lambda$79 implements BiConsumer {
    private final ToDoubleFunction mapper;

    private Collectors$$Lambda$79(ToDoubleFunction toDoubleFunction) {
        this.mapper = toDoubleFunction;
    }

    public static BiConsumer lambdaFactory$(ToDoubleFunction toDoubleFunction) {
        // Each call makes a new instance around the given mapper.
        return new Collectors$$Lambda$79(toDoubleFunction);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$summarizingDouble$74(this.mapper, (DoubleSummaryStatistics) obj, obj2);
    }
}
