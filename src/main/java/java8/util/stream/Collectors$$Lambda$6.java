/*
 * Bi-consumer holding a key mapper and a value mapper. Each accept passes both mappers, the first
 * argument cast to a Map and the raw element to a static Collectors helper.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BiConsumer;
import java8.util.function.Function;

final class Collectors$$Lambda$6 implements BiConsumer {
    private final Function keyMapper;
    private final Function valueMapper;

    private Collectors$$Lambda$6(Function function, Function function2) {
        this.keyMapper = function;
        this.valueMapper = function2;
    }

    public static BiConsumer lambdaFactory$(Function function, Function function2) {
        return new Collectors$$Lambda$6(function, function2);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // A first argument that is not a Map fails here with ClassCastException before the helper
        // runs.
        Collectors._lambda$uniqKeysMapAccumulator$2(this.keyMapper, this.valueMapper, (Map) obj, obj2);
    }
}
