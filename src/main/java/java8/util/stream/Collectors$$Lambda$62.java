/*
 * Binary operator that captures another operator and returns what a static Collectors helper gives
 * for it and both arguments cast to Object arrays.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$62 implements BinaryOperator {
    private final BinaryOperator operator;

    private Collectors$$Lambda$62(BinaryOperator binaryOperator) {
        this.operator = binaryOperator;
    }

    public static BinaryOperator lambdaFactory$(BinaryOperator binaryOperator) {
        // Each call builds a fresh instance around the given operator.
        return new Collectors$$Lambda$62(binaryOperator);
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$reducing$52(this.operator, (Object[]) obj, (Object[]) obj2);
    }
}
