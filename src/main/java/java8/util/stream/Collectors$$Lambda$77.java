/*
 * Bi-consumer that captures a long-valued mapper and forwards it, the first argument cast to
 * LongSummaryStatistics and the raw element to a static Collectors helper.
 */
package java8.util.stream;

import java8.util.LongSummaryStatistics;
import java8.util.function.BiConsumer;
import java8.util.function.ToLongFunction;

final class Collectors$$Lambda$77 implements BiConsumer {
    private final ToLongFunction mapper;

    private Collectors$$Lambda$77(ToLongFunction toLongFunction) {
        this.mapper = toLongFunction;
    }

    public static BiConsumer lambdaFactory$(ToLongFunction toLongFunction) {
        // Each call builds a new instance around the given mapper.
        return new Collectors$$Lambda$77(toLongFunction);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$summarizingLong$72(this.mapper, (LongSummaryStatistics) obj, obj2);
    }
}
