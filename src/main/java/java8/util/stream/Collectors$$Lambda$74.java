/*
 * Bi-consumer holding a key mapper, a value mapper and a merge operator. It forwards them, the
 * first argument cast to ConcurrentMap and the raw element to a static Collectors helper.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;
import java8.util.function.Function;

final class Collectors$$Lambda$74 implements BiConsumer {
    private final Function keyMapper;
    private final Function valueMapper;
    private final BinaryOperator mergeFunction;

    private Collectors$$Lambda$74(Function function, Function function2, BinaryOperator binaryOperator) {
        this.keyMapper = function;
        this.valueMapper = function2;
        this.mergeFunction = binaryOperator;
    }

    public static BiConsumer lambdaFactory$(Function function, Function function2, BinaryOperator binaryOperator) {
        return new Collectors$$Lambda$74(function, function2, binaryOperator);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Because the cast requires ConcurrentMap, a plain Map container fails with
        // ClassCastException before the helper or any mapper is called.
        Collectors._lambda$toConcurrentMap$69(this.keyMapper, this.valueMapper, this.mergeFunction, (ConcurrentMap) obj, obj2);
    }
}
