/*
 * Supplier that captures a binary operator and, on each get, hands it to a static Collectors
 * helper and returns the helper's result.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;
import java8.util.function.Supplier;

final class Collectors$$Lambda$57 implements Supplier {
    private final BinaryOperator operator;

    private Collectors$$Lambda$57(BinaryOperator binaryOperator) {
        this.operator = binaryOperator;
    }

    public static Supplier lambdaFactory$(BinaryOperator binaryOperator) {
        // Each call makes a new supplier bound to the given operator.
        return new Collectors$$Lambda$57(binaryOperator);
    }

    @Override // java8.util.function.Supplier
    public final Object get() {
        return Collectors._lambda$reducing$48(this.operator);
    }
}
