/*
 * Bi-consumer that keeps a key mapper, a value mapper and a merge operator. On each call it
 * forwards all three, the first argument cast to Map and the raw element to a static Collectors
 * helper.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;
import java8.util.function.Function;

final class Collectors$$Lambda$73 implements BiConsumer {
    private final Function keyMapper;
    private final Function valueMapper;
    private final BinaryOperator mergeFunction;

    private Collectors$$Lambda$73(Function function, Function function2, BinaryOperator binaryOperator) {
        this.keyMapper = function;
        this.valueMapper = function2;
        this.mergeFunction = binaryOperator;
    }

    public static BiConsumer lambdaFactory$(Function function, Function function2, BinaryOperator binaryOperator) {
        return new Collectors$$Lambda$73(function, function2, binaryOperator);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // A container that is not a Map throws ClassCastException here, before either mapper or
        // the merge operator runs.
        Collectors._lambda$toMap$68(this.keyMapper, this.valueMapper, this.mergeFunction, (Map) obj, obj2);
    }
}
