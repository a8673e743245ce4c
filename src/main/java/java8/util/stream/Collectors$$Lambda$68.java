/*
 * Function that captures a finisher and returns the result of a static Collectors helper given
 * that finisher and the argument cast to ConcurrentMap.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.Function;

final class Collectors$$Lambda$68 implements Function {
    private final Function finisher;

    private Collectors$$Lambda$68(Function function) {
        this.finisher = function;
    }

    public static Function lambdaFactory$(Function function) {
        // Each call builds a fresh instance.
        return new Collectors$$Lambda$68(function);
    }

    @Override // java8.util.function.Function
    public final Object apply(Object obj) {
        return Collectors._lambda$groupingByConcurrent$63(this.finisher, (ConcurrentMap) obj);
    }
}
