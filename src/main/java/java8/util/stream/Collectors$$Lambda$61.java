/*
 * Bi-consumer that captures a binary operator and a mapper. On each call it forwards both, the
 * first argument cast to an Object array and the raw second argument, to a static Collectors
 * helper.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;
import java8.util.function.Function;

final class Collectors$$Lambda$61 implements BiConsumer {
    private final BinaryOperator operator;
    private final Function mapper;

    private Collectors$$Lambda$61(BinaryOperator binaryOperator, Function function) {
        this.operator = binaryOperator;
        this.mapper = function;
    }

    public static BiConsumer lambdaFactory$(BinaryOperator binaryOperator, Function function) {
        // Each call builds a new instance holding the two given references.
        return new Collectors$$Lambda$61(binaryOperator, function);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$reducing$51(this.operator, this.mapper, (Object[]) obj, obj2);
    }
}
