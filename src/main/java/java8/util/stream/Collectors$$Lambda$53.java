/*
 * Bi-consumer that captures a binary operator. On each call it passes that operator, the first
 * argument cast to an Object array and the raw second argument to a static Collectors helper.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$53 implements BiConsumer {
    private final BinaryOperator operator;

    private Collectors$$Lambda$53(BinaryOperator binaryOperator) {
        this.operator = binaryOperator;
    }

    public static BiConsumer lambdaFactory$(BinaryOperator binaryOperator) {
        // Each call builds a new instance bound to its own operator.
        return new Collectors$$Lambda$53(binaryOperator);
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Collectors._lambda$reducing$44(this.operator, (Object[]) obj, obj2);
    }
}
