/*
 * Function that captures a finisher function and returns what a static Collectors helper produces
 * from it and its argument cast to a Map.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.Function;

final class Collectors$$Lambda$65 implements Function {
    private final Function finisher;

    private Collectors$$Lambda$65(Function function) {
        this.finisher = function;
    }

    public static Function lambdaFactory$(Function function) {
        // Each call builds a new instance around the given finisher.
        return new Collectors$$Lambda$65(function);
    }

    @Override // java8.util.function.Function
    public final Object apply(Object obj) {
        return Collectors._lambda$groupingBy$57(this.finisher, (Map) obj);
    }
}
