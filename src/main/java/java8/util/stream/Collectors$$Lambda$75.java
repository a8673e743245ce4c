/*
 * Bi-consumer that captures an int-valued mapper and forwards it, the first argument cast to
 * IntSummaryStatistics and the raw element to a static Collectors helper.
 */
package java8.util.stream;

import java8.util.IntSummaryStatistics;
import java8.util.function.BiConsumer;
import java8.util.function.ToIntFunction;

final class Collectors$$Lambda$75 implements BiConsumer {
    private final ToIntFunction mapper;

    private Collectors$$Lambda$75(ToIntFunction toIntFunction) {
        this.mapper = toIntFunction;
    }

    public static BiConsumer lambdaFactory$(ToIntFunction toIntFunction) {
        // Each call builds a new instance bound to its mapper.
        return new Collectors$$Lambda$75(toIntFunction);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$summarizingInt$70(this.mapper, (IntSummaryStatistics) obj, obj2);
    }
}
