/*
 * Stateless BinaryOperator that merges the second StringJoiner into the first and returns whatever
 * merge returns.
 */
package java8.util.stream;

import java8.util.StringJoiner;
import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$21 implements BinaryOperator {
    private static final Collectors$$Lambda$21 instance = new Collectors$$Lambda$21();

    private Collectors$$Lambda$21() {
    }

    /**
     * One shared instance serves all callers because it holds no state.
     */
    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj, Object obj2) {
        return ((StringJoiner) obj).merge((StringJoiner) obj2);
    }
}
