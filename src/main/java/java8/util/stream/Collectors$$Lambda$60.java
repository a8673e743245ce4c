/*
 * Stateless function that casts its argument to _1OptionalBox and returns a static Collectors
 * helper's result for it.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$60 implements Function {
    private static final Collectors$$Lambda$60 instance = new Collectors$$Lambda$60();

    private Collectors$$Lambda$60() {
    }

    public static Function lambdaFactory$() {
        // Returns the shared instance.
        return instance;
    }

    @Override // java8.util.function.Function
    public final Object apply(Object obj) {
        return Collectors._lambda$reducing$50((_1OptionalBox) obj);
    }
}
