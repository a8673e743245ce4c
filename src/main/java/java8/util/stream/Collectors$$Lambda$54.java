/*
 * Binary operator that captures another binary operator and forwards it, with both arguments cast
 * to Object arrays, to a static Collectors helper whose result it returns.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$54 implements BinaryOperator {
    private final BinaryOperator operator;

    private Collectors$$Lambda$54(BinaryOperator binaryOperator) {
        this.operator = binaryOperator;
    }

    public static BinaryOperator lambdaFactory$(BinaryOperator binaryOperator) {
        return new Collectors$$Lambda$54(binaryOperator);
    }

    @Override // java8.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$reducing$45(this.operator, (Object[]) obj, (Object[]) obj2);
    }
}
