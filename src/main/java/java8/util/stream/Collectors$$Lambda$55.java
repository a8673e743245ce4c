/*
 * Stateless function that casts its argument to an Object array and returns the static Collectors
 * helper's result.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$55 implements Function {
    private static final Collectors$$Lambda$55 instance = new Collectors$$Lambda$55();

    private Collectors$$Lambda$55() {
    }

    public static Function lambdaFactory$() {
        // Returns one shared instance for all callers.
        return instance;
    }

    @Override // java8.util.function.Function
    public final Object apply(Object obj) {
        return Collectors._lambda$reducing$46((Object[]) obj);
    }
}
